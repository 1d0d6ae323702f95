/*
 * Serves audio streams to clients in the same process over one shared Android local-socket server.
 * Each create call registers a server and a client proxy under its infile key; the first one opens
 * a LocalServerSocket and starts an accept thread. For each accepted connection, that thread reads
 * a 4-byte client type and turns it into the infile key. It then builds the matching InputStream
 * through createInputStream and hands it, with the socket, to that key's proxy to run. The static
 * maps and the created flag are shared state, guarded by locks on sPorts and sClientProxyMap;
 * release removes entries and closes the server when none remain.
 */
package com.baidu.speech.audio;

import android.net.Credentials;
import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.text.TextUtils;

import com.baidu.speech.utils.ConfigUtil;
import com.baidu.speech.utils.LogUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MicrophoneServer {

    public static final String TAG = MicrophoneServer.class.getSimpleName();

    /**
     * Holds the stream most recently built by the accept thread; the thread closes it when its
     * loop fails.
     */
    public InputStream source;
    /**
     * The server socket's address name, returned by create; all instances share the same value
     * because there is one server socket.
     */
    public String mServerPort;

    /**
     * Random prefix of the socket name; it is regenerated each time a new server socket is opened.
     */
    public static String SOCKET_ADDRESS;
    /**
     * The single server for every infile key; release sets it to null once the last key is gone.
     */
    public static LocalServerSocket sServerSocket;
    /**
     * Maps infile key to server instance; create, release, checkAndCloseSocket and socketExit all
     * lock on it.
     */
    public static final HashMap<String, MicrophoneServer> sPorts;
    /**
     * Maps infile key to proxy; the accept thread finds a proxy by the client type's decimal
     * string, so only keys like "1", "2" or "3" can receive connections.
     */
    public static final HashMap<String, MicrophoneClientProxy> sClientProxyMap;
    /**
     * Loop condition of the accept thread; release clears it before waking that thread.
     */
    public static boolean sSocketServerIsCreated;

    static {
        SOCKET_ADDRESS = UUID.randomUUID().toString();
        sPorts = new HashMap<String, MicrophoneServer>();
        sClientProxyMap = new HashMap<String, MicrophoneClientProxy>();
        sSocketServerIsCreated = false;
    }

    /**
     * Stores a new proxy for infile, replacing any earlier one. Only when no server exists does it
     * open the socket, named as the UUID, an underscore and the current milliseconds, and start
     * the accept thread.
     */
    private MicrophoneServer(String infile, int audioSource, long startAudioPkgIndex, boolean isMulti) throws IOException {

        mServerPort = "";
        source = null;
        MicrophoneClientProxy proxy = new MicrophoneClientProxy(infile, audioSource, startAudioPkgIndex, isMulti);
        sClientProxyMap.put(infile, proxy);
        if (!sSocketServerIsCreated) {

            long date = System.currentTimeMillis();
            SOCKET_ADDRESS = UUID.randomUUID().toString();
            String socketAddress = SOCKET_ADDRESS + "_" + date;
            LogUtil.i(TAG, "MicrophoneServer socketAddress: " + socketAddress);

            sServerSocket = new LocalServerSocket(socketAddress);
            sSocketServerIsCreated = true;
            startServer();
        }
        // Read after the if, so later instances reuse the existing socket's name.
        mServerPort = sServerSocket.getLocalSocketAddress().getName();
        LogUtil.d(TAG, "MicrophoneServer instance " + sServerSocket + ", infile(1: 识别流; 2: 唤醒流)=" + infile);
    }


    /**
     * 检测并关闭已创建的socket
     */
    public static void checkAndCloseSocket() {

        LogUtil.i(TAG, "[checkAndCloseSocket] begin");
        synchronized (sPorts) {
            // Iterates a copy of the keys because socketExit, called on this same thread, removes
            // entries from sPorts; removing while iterating the live key set would throw
            // ConcurrentModificationException.
            Set<String> keys = new HashSet<String>(sPorts.keySet());
            Iterator<String> itr = keys.iterator();
            while (itr.hasNext()) {
                String key = itr.next();
                LogUtil.i(TAG, "[checkAndCloseSocket] key = " + key);
                if (!TextUtils.isEmpty(key)) {

                    // Only key "1" triggers the call, but socketExit closes the sockets of every
                    // proxy, not just this key's.
                    if ("1".equals(key)) {
                        LogUtil.i(TAG, "[checkAndCloseSocket] exit, key = " + key);
                        sPorts.get(key).socketExit();
                    }
                }
            }
        }
        LogUtil.i(TAG, "[checkAndCloseSocket] end");
    }

    /**
     * Returns the socket name for infile, or "" on failure. If the constructor throws, the map
     * keeps no entry, sPorts.get returns null, and the resulting NullPointerException is caught.
     * When infile is already present, the existing server is reused and the other arguments are
     * ignored.
     */
    public static String create(String infile, int audioSource, long startAudioPkgIndex, boolean isMulti) throws IOException {

        LogUtil.d(TAG, "MicrophoneServer create infile: " + infile
                + ",audioSource: " + audioSource
                + ",startAudioPkgIndex: " + startAudioPkgIndex
                + ",isMulti: " + isMulti
        );
        synchronized (sPorts) {
            MicrophoneServer server = sPorts.get(infile);
            String serverPort = "";
            if (server == null) {

                try {

                    sPorts.put(infile, new MicrophoneServer(infile, audioSource, startAudioPkgIndex, isMulti));
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
            try {

                serverPort = sPorts.get(infile).mServerPort;
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtil.d(TAG, "create sPorts.size: " + sPorts.size() + ",serverPort:" + serverPort);
            return serverPort;
        }
    }

    final InputStream createInputStream(String infile, int audioSource, long startAudioPkgIndex, boolean isMulti) throws Exception {

        InputStream is = null;
        // An optional config string such as "#a.b.Feed.open(" names a static no-arg method; the
        // greedy first group yields class "a.b.Feed" and method "open". The returned stream is
        // passed only to the three microphone stream types and ignored by the other branches.
        String feedReflectMethod = ConfigUtil.getFeedReflectMethod();
        if (!TextUtils.isEmpty(feedReflectMethod)) {

            if (feedReflectMethod.startsWith("#")) {

                String pattern = "^#(.*)[#.](.*?)\\(";
                Pattern methodCallPattern = Pattern.compile(pattern);
                Matcher matcher = methodCallPattern.matcher(feedReflectMethod);
                if (matcher.find()) {

                    String clazzName = matcher.group(1);
                    String methodName = matcher.group(2);
                    Class<?> clazz = Class.forName(clazzName);
                    Method method = clazz.getMethod(methodName, new Class[]{});
                    is = (InputStream) method.invoke(null, (Object[]) null);
                }
            }
        }
        if (infile.startsWith("res://")) {

            String resname = infile.replaceFirst("res://", "").replaceFirst("/", "");
            return this.getClass().getResourceAsStream("/" + resname);
        } else if (infile.startsWith("asset://") || infile.startsWith("assets://")) {

            String filename = infile.replaceFirst("assets://", "").replaceFirst("/", "");
            if (infile.startsWith("asset://")) {
                filename = infile.replaceFirst("asset://", "").replaceFirst("/", "");
            }
            InputStream resourceAsStream = this.getClass().getResourceAsStream("/assets/" + filename);
            if (null == resourceAsStream) {
                throw new IOException("can not create inputStream");
            }
            return resourceAsStream;
        } else if (infile.startsWith("tcp://")) {

            int port = Integer.parseInt(infile.replaceFirst("tcp://", "").replaceFirst("/", ""));
            Socket socket = new Socket("localhost", port);
            return socket.getInputStream();
        } else if (infile.equals("2")) {

            // Keys "1", "2" and "3" are the client types sent by connecting sockets; each
            // microphone stream is opened at 16000.
            return new MicInputStreamWakeUp(audioSource, 16000, is, startAudioPkgIndex, isMulti);
        } else if (infile.equals("1")) {

            return new MicInputStreamAsr(audioSource, 16000, is, startAudioPkgIndex, isMulti);
        } else if ("3".equals(infile)) {

            return new MicInputStreamMic(audioSource, 16000, is, startAudioPkgIndex, isMulti);
        }

        // Any other key is treated as a file path.
        return new FileInputStream(infile);
    }

    public static HashMap<String, MicrophoneServer> getPorts() {

        // Returns the live map, not a copy.
        return sPorts;
    }

    final void handleException(Exception e) {

        LogUtil.i(TAG, "handleException mRemoteOutputStreams.clear e: " + e.getMessage());
        synchronized (sClientProxyMap) {

            // Releases every proxy, not only the one whose connection failed.
            for (Map.Entry<String, MicrophoneClientProxy> proxyEntry : sClientProxyMap.entrySet()) {

                MicrophoneClientProxy proxy = proxyEntry.getValue();
                if (proxy != null) {

                    proxy.releaseClientProxy();
                }
            }
        }
    }

    public static void release(String infile) {

        synchronized (sPorts) {
            LogUtil.d(TAG, "release and socket server close");
            // The proxy is released and removed even when no server entry existed for infile.
            sPorts.remove(infile);
            MicrophoneClientProxy proxy = sClientProxyMap.get(infile);
            if (proxy != null) {

                proxy.releaseClientProxy();
            }
            sClientProxyMap.remove(infile);
            if (sPorts.size() == 0) {

                try {

                    LogUtil.d(TAG, "release socket server: " + sServerSocket + ", proxy size: " + sClientProxyMap.size());
                    if (sServerSocket != null) {

                        // Cleared before the wake-up connect, so the accept thread's check after
                        // accept sees false and leaves its loop.
                        sSocketServerIsCreated = false;
                        // connect once so that the blocking accept() in the server thread returns
                        LocalSocket sock = new LocalSocket();
                        sock.connect(sServerSocket.getLocalSocketAddress());
                        sock.close();
                        sServerSocket.close();
                        sServerSocket = null;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void startServer() {

        Thread t = new Thread("sdk_rd_ms_create") {

            @Override
            public void run() {

                try {

                    LogUtil.d(TAG, "Thread sdk_rd_ms_create start" + " sSocketServerIsCreated: " + sSocketServerIsCreated + ", sServerSocket: " + sServerSocket);
                    // Each accepted connection is handled inline, so the next client waits until
                    // setup of the current one finishes.
                    while (sSocketServerIsCreated) {

                        LocalSocket socket = sServerSocket.accept();
                        Credentials peerCredentials = socket.getPeerCredentials();
                        LogUtil.d(TAG, "credentials pid: " + peerCredentials.getPid() + " pid:" + android.os.Process.myPid() + ", sSocketServerIsCreated: " + sSocketServerIsCreated);
                        if (!sSocketServerIsCreated) {

                            break;
                        }
                        // only accept clients from the same process
                        if (peerCredentials.getPid() == android.os.Process.myPid()) {

                            synchronized (sClientProxyMap) {
                                SocketWrap sockWrap = new SocketWrap(socket);
                                int clientType = sockWrap.getClientType();
                                // For example, a type of 2 becomes "2" and selects the wake-up
                                // proxy; a type with no proxy leaves the connection unused.
                                String infile = String.valueOf(clientType);
                                MicrophoneClientProxy proxy = sClientProxyMap.get(infile);
                                LogUtil.d(TAG, "add wrap socket, clientType=" + clientType + ", infile=" + infile + ", proxy=" + proxy);
                                if (proxy != null) {

                                    // Proxy settings stored at construction decide how the stream
                                    // is opened.
                                    source = createInputStream(infile, proxy.getAudioSource(), proxy.getStartAudioPkgIndex(), proxy.isMulti());
                                    proxy.setSource(source, sockWrap);
                                    proxy.executeThread();
                                }
                            }
                        } else {
                            socket.close();
                        }
                    }
                } catch (Exception e) {

                    // The proxies are released first; source may still be null here, and the
                    // resulting exception is caught and logged.
                    handleException(e);
                    try {

                        source.close();
                    } catch (Exception closeError) {

                        closeError.printStackTrace();
                        LogUtil.e(TAG, closeError.getMessage());
                    }
                    // A new accept thread replaces this one unless release has already cleared the
                    // flag.
                    if (sSocketServerIsCreated) {
                        startServer();
                    }
                }
                LogUtil.d(TAG, "Thread sdk_rd_ms_create start end");
            }
        };
        t.start();
    }

    /**
     * For each proxy, closes the output stream and socket, then the input. Only proxies with an
     * input stream lose their sPorts entry. The sPorts lock taken inside is reentrant when this
     * runs from checkAndCloseSocket.
     */
    public void socketExit() {

        LogUtil.i(TAG, "[checkSocketExit] begin");
        synchronized (sClientProxyMap) {

            LogUtil.i(TAG, "[checkSocketExit]sClients.size = " + sClientProxyMap.size());

            for (Map.Entry<String, MicrophoneClientProxy> proxyEntry : sClientProxyMap.entrySet()) {

                MicrophoneClientProxy clientProxy = proxyEntry.getValue();
                try {

                    if (clientProxy != null) {

                        clientProxy.getSocketWrap().getOutputStream().close();
                        clientProxy.getSocketWrap().close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (clientProxy != null && clientProxy.getIn() != null) {

                    try {
                        clientProxy.getIn().close();
                        clientProxy.setIn(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    synchronized (sPorts) {
                        sPorts.remove(clientProxy.getInfile());
                    }
                }
            }
        }
        LogUtil.i(TAG, "[checkSocketExit] end");
    }


    /**
     * Wraps an accepted socket. Only close, getOutputStream and shutdownOutput reach the wrapped
     * socket; other LocalSocket methods act on this object itself.
     */
    public static class SocketWrap extends LocalSocket {

        public static final int ASR_TYPE = 1;

        public static final int WAKEUP_TYPE = 2;

        public LocalSocket mSocket;

        public SocketWrap(LocalSocket socket) {
            this.mSocket = socket;
            try {
                // The two-second read timeout bounds getClientType's read; a timeout surfaces as
                // an IOException, which leaves the type at its default.
                socket.setSoTimeout(1000 * 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // reads the bytes as a little-endian number, padding missing high bytes with 0
        private long byteArrayToInt(byte[] bytes) {
            // For example, bytes {2,0,0,0} put 2 in buf[7] and zeros elsewhere, giving 2.
            byte[] buf = new byte[8];
            int i = buf.length - 1, j = 0;
            for (; i >= 0; i--, j++) {

                if (j < bytes.length) buf[i] = bytes[j];
                else buf[i] = 0;
            }
            long v0 = (long) (buf[0] & 0xff) << 56;
            long v1 = (long) (buf[1] & 0xff) << 48;
            long v2 = (long) (buf[2] & 0xff) << 40;
            long v3 = (long) (buf[3] & 0xff) << 32;
            long v4 = (long) (buf[4] & 0xff) << 24;
            long v5 = (long) (buf[5] & 0xff) << 16;
            long v6 = (long) (buf[6] & 0xff) << 8;
            long v7 = (buf[7] & 0xff);
            return v0 + v1 + v2 + v3 + v4 + v5 + v6 + v7;
        }

        @Override
        public void close() throws IOException {
            // Synchronizes on the wrapper so concurrent close calls don't interleave.
            synchronized (this) {
                mSocket.close();
            }
        }

        public int getClientType() {
            // Default used when the read throws, so a client that sends nothing within the timeout
            // is treated as type 1.
            int type = 1;
            byte[] rbuf = new byte[4];
            try {
                // The count read is only logged; rbuf starts zeroed, so unread bytes count as 0,
                // and an empty stream yields type 0.
                int len = mSocket.getInputStream().read(rbuf, 0, rbuf.length);
                type = (int) byteArrayToInt(rbuf);
                LogUtil.d(TAG, "getClientType clientType: " + type + ", len: " + len);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return type;
        }

        @Override
        public OutputStream getOutputStream() throws IOException {
            return mSocket.getOutputStream();
        }

        @Override
        public void shutdownOutput() throws IOException {
            mSocket.shutdownOutput();
        }

    }

}
