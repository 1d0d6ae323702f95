package com.baidu.mobstat;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.net.InetSocketAddress;

/**
 * An abstract handler class that provides default functionality so you don't have
 * spin up a brand new handler from scratch.
 *
 */
public abstract class AbstractSocketHandler implements FrameListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public AbstractSocketHandler() {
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
    public void onControlFrame(SocketSession socket, RequestFrame frame) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048577, this, socket, frame) == null) {
            return;
        }
    }

    @Override
    public String getPolicyResponse(SocketSession socket) throws ProtocolException2 {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, socket);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        InetSocketAddress isa = socket.getLocalSocketAddress();
        if (isa == null) throw new SocketNotBoundException("socket not bound");
        return "<cross-domain-policy><allow-access-from domain=\"*\" to-ports=\"" + isa.getPort() + "\" " + "/></cross-domain-policy>\u0000";
    }

    @Override
    public void onDataFrame(SocketSession socket, DataFrame frame) throws ProtocolException2 {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048578, this, socket, frame) == null) {
            return;
        }
    }

    @Override
    public void onMaskedDataFrame(SocketSession socket, DataFrame frame, FrameMask frameMask) throws ProtocolException2 {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, socket, frame, frameMask) == null) {
            return;
        }
    }

    @Override
    public void onPing(SocketSession socket, RequestFrame frame) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048580, this, socket, frame) == null) {
            ResponseFrame pong = new ResponseFrame(frame);
            pong.setOpcode(RequestFrame.FrameOpcode.PONG);
            socket.sendFrame(pong);
            return;
        }
    }

    @Override
    public void onPong(SocketSession socket, RequestFrame frame) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048581, this, socket, frame) == null) {
            return;
        }
    }
}
