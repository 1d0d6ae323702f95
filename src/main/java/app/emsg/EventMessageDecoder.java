/*
 * Decodes an event-message payload from a metadata input buffer into a Metadata that wraps one
 * EventMessage. Unless the interceptor in $ic returns a result, decode reads the header fields in
 * a fixed order, so the reads must stay in that sequence.
 */
package app.emsg;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.util.a_2;
import com.google.android.exoplayer2.util.f0_2;
import com.google.android.exoplayer2.util.q_2;

import metadata.DecoderInputBuffer2;
import metadata.MetadataDecoder;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * An {@link MetadataDecoder} for {@link EventMessage}.
 */
public final class EventMessageDecoder implements MetadataDecoder {
	public static Interceptable $ic;
	public transient FieldHolder $fh;

	public EventMessageDecoder() {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext context = TitanRuntime.newInitContext();
			interceptable.invokeUnInit(65536, context);
			int flag = context.flag;
			if ((flag & 1) != 0) {
				int i = flag & 2;
				context.thisArg = this;
				interceptable.invokeInitBody(65536, context);
				return;
			}
		}
	}

	@Override
	public Metadata decode(DecoderInputBuffer2 inputBuffer) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeL(1048576, this, inputBuffer);
			if (result != null) {
				return (Metadata) result.objValue;
			}
		}
		ByteBuffer buffer = inputBuffer.data;
		// The backing array is read from index 0 up to limit, so the buffer must be array-backed
		// and hold the payload from its start.
		byte[] data = buffer.array();
		int size = buffer.limit();
		q_2 emsgData = new q_2(data, size);
		String schemeIdUri = a_2.e(emsgData.t());
		String value = a_2.e(emsgData.t());
		long timescale = emsgData.B();
		// The timescale is read before the two time values because f0_2.a0 takes each of them with
		// the timescale and a unit factor: 1000000 for the presentation time and 1000 for the
		// duration.
		long presentationTimeUs = f0_2.a0(emsgData.B(), 1000000L, timescale);
		long durationMs = f0_2.a0(emsgData.B(), 1000L, timescale);
		long id = emsgData.B();
		// The rest of the array becomes the message body; for example, if emsgData.c() returns 40
		// and limit is 100, messageData holds bytes 40 to 99.
		byte[] messageData = Arrays.copyOfRange(data, emsgData.c(), size);
		return new Metadata(new EventMessage(schemeIdUri, value, durationMs, id, messageData, presentationTimeUs));
	}
}
