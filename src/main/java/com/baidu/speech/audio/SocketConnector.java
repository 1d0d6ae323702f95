/*
 * Connects to a MicrophoneServer's local socket and performs a one-byte handshake, running on
 * MicrophoneInputStream's connect executor. The socket goes into the shared holder array before it
 * connects, so openClient can still close it after a timed-out wait. The call returns the
 * connected socket, or throws when the server's reply signals failure.
 */
package com.baidu.speech.audio;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.IOException;
import java.util.concurrent.Callable;

public class SocketConnector implements Callable<LocalSocket> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MicrophoneInputStream outer;
    public LocalSocket[] socketHolder;
    public String socketName;

    public SocketConnector(MicrophoneInputStream stream, LocalSocket[] socketHolder, String socketName) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{stream, socketHolder, socketName};
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.outer = stream;
        this.socketHolder = socketHolder;
        this.socketName = socketName;
    }

    @Override // java.util.concurrent.Callable
    public LocalSocket call() throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (LocalSocket) result.objValue;
            }
        }
        // The socket is stored in the holder before connecting, so a caller that stopped waiting
        // can still reach and close it.
        this.socketHolder[0] = new LocalSocket();
        // The one-argument LocalSocketAddress uses Android's abstract socket namespace.
        this.socketHolder[0].connect(new LocalSocketAddress(this.socketName));
        // A single byte of value 1 goes to the server as the opening request.
        this.socketHolder[0].getOutputStream().write(1);
        byte[] buffer = new byte[1024];
        // A 6-byte reply from the server signals that the recorder could not be opened
        if (this.socketHolder[0].getInputStream().read(buffer) == 6) {
            // The socket is closed before throwing; openClient's catch then closes the same holder
            // entry again.
            this.socketHolder[0].close();
            throw new IOException("Recorder open failed");
        }
        // Any other reply length, including -1 at end of stream, is treated as success.
        return this.socketHolder[0];
    }
}
