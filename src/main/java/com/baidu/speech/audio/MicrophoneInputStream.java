/*
 * Streams microphone audio from a MicrophoneServer over a local socket. open asks
 * MicrophoneServer.create for a socket name and connects to it through SocketConnector on
 * mExecutor, waiting up to two seconds. It then keeps the socket and its input stream, sets
 * opened, and starts ReadLoop on mThreadExecutor, which keeps reading while opened stays true.
 * close undoes this through closeClient and shuts down the read executor. Every method first
 * offers its call to the static $ic interceptable; when one is set and returns a result, that
 * result replaces the method body.
 */
package com.baidu.speech.audio;

import android.media.AudioRecord;
import android.net.LocalSocket;
import android.os.Handler;

import com.baidu.speech.utils.LogUtil;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Input stream backed by a local socket connection to a {@link MicrophoneServer}.
 */
public final class MicrophoneInputStream extends InputStream {
    public transient FieldHolder $fh;
    public static final int MSG_CLOSE = 101;
    public static final int MSG_OPEN = 100;
    public static final String TAG = "MicrophoneInputStream";
    public InputStream source;
    public LocalSocket socket;
    public static Interceptable $ic;
    public String infile;
    /**
     * Shared with ReadLoop, which keeps reading only while this is true; openClient sets it after
     * connecting and closeClient clears it.
     */
    public boolean opened = false;
    public int audioSource;
    /**
     * Runs the single ReadLoop task.
     */
    public ExecutorService mThreadExecutor = Executors.newSingleThreadExecutor();
    /**
     * Runs SocketConnector so that openClient can bound the connection wait with a timeout.
     */
    public ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    public Handler mHandle;
    /**
     * Built during field initialization with this instance, so the loop can read opened and socket
     * from it.
     */
    public Runnable readLoop = new ReadLoop(this);

    /**
     * Uses audio source 1 and sample rate 16000; like every convenience constructor, it ends in
     * the five-argument one.
     */
    public MicrophoneInputStream() throws IOException {
        this(1, 16000);
    }

    public long mills() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.longValue;
            }
        }
        return 0L;
    }

    @Override
    public int read() throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return 0;
    }

    public MicrophoneInputStream(int sampleRate) throws IOException {
        this(1, sampleRate);
    }

    public void mills(long value) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeJ(1048578, this, value);
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLII(1048581, this, buffer, offset, length);
            if (result != null) {
                return result.intValue;
            }
        }
        return 0;
    }

    public MicrophoneInputStream(int audioSource, int sampleRate) throws IOException {
        this(audioSource, sampleRate, null, "");
    }

    public MicrophoneInputStream(int sampleRate, InputStream inputStream) throws IOException {
        this(1, sampleRate, inputStream, "");
    }

    public MicrophoneInputStream(String infile) throws IOException {
        this(1, 16000, null, infile);
    }

    public MicrophoneInputStream(int audioSource, int sampleRate, InputStream inputStream, String infile) throws IOException {
        this(audioSource, sampleRate, inputStream, (AudioRecord) null, infile);
    }

    /**
     * Only audioSource and infile are kept, and openClient reads both.
     */
    public MicrophoneInputStream(int audioSource, int sampleRate, InputStream inputStream, AudioRecord audioRecord, String infile) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{audioSource, sampleRate, inputStream, audioRecord, infile};
            interceptable.invokeUnInit(65539, context);
            // When the interceptor sets bit 1 of the flag, it runs the constructor body itself and
            // neither field is assigned here.
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65539, context);
                return;
            }
        }
        this.audioSource = audioSource;
        this.infile = infile;
    }

    private void closeClient() throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65546, this) == null) {
            // When the stream is not open, the method only logs, so closing twice is harmless.
            if (!this.opened) {
                LogUtil.d(TAG, "recorder not open");
                return;
            }
            LogUtil.d(TAG, "recorder client close+");
            InputStream inputStream = this.source;
            if (inputStream != null) {
                inputStream.close();
            }
            LocalSocket localSocket = this.socket;
            if (localSocket != null) {
                localSocket.close();
            }
            // Clearing the flag lets ReadLoop leave its loop at its next check.
            this.opened = false;
            LogUtil.d(TAG, "recorder client close-");
        }
    }

    private void openClient(int audioSource, String infile) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(65547, this, audioSource, infile) == null) {
            if (this.opened) {
                LogUtil.d(TAG, "recorder opened");
                return;
            }
            // The one-element array lets the connector hand back its socket even when future.get
            // times out, so the catch below can still close it.
            LocalSocket[] socketHolder = new LocalSocket[1];
            // The returned string names the local socket that SocketConnector connects to.
            String socketName = MicrophoneServer.create(infile, audioSource, -1L, false);
            Future future = this.mExecutor.submit(new SocketConnector(this, socketHolder, socketName));
            try {
                // Waits at most 2000 ms; a timeout, an interruption or any exception from the
                // connector, such as its failure reply, lands in the catch.
                this.socket = (LocalSocket) future.get(2000, TimeUnit.MILLISECONDS);
                this.source = socketHolder[0].getInputStream();
            } catch (Exception e) {
                LocalSocket localSocket = socketHolder[0];
                if (localSocket != null) {
                    localSocket.close();
                }
                InputStream inputStream = this.source;
                if (inputStream != null) {
                    inputStream.close();
                }
                // The cause is wrapped so that callers see a single IOException type, and opened
                // stays false.
                throw new IOException(e);
            }
            // This must be set before runLoop, because ReadLoop exits at once if it sees false.
            this.opened = true;
            runLoop();
            LogUtil.d(TAG, "recorder client open");
        }
    }

    private void runLoop() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65548, this) == null) {
            try {
                // Once close has shut the executor down, execute is rejected and only a stack
                // trace is printed, so opened stays true with no reader running.
                this.mThreadExecutor.execute(this.readLoop);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void close() throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            LogUtil.d(TAG, "close--------" + this.opened);
            try {
                closeClient();
            } catch (IOException e) {
                e.printStackTrace();
            }
            ExecutorService executorService = this.mThreadExecutor;
            if (executorService != null) {
                // After shutdown the running loop may finish, but the executor accepts no new
                // task, so this instance cannot start another read loop.
                executorService.shutdown();
            }
            super.close();
            LogUtil.d(TAG, "recorder client close+");
        }
    }

    public void open() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            // Locking keeps two concurrent open calls from both passing the opened check and
            // creating two servers.
            synchronized (this) {
                LogUtil.i(TAG, "open");
                try {
                    openClient(this.audioSource, this.infile);
                } catch (IOException e) {
                    // The failure is only printed, so a caller can detect it only because opened
                    // stays false.
                    e.printStackTrace();
                }
            }
        }
    }

    public MicrophoneInputStream(AudioRecord audioRecord) throws IOException {
        this(1, 16000, null, audioRecord, "");
    }
}
