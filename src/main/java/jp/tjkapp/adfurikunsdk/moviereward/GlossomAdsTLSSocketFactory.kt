/*
 * Provides an SSLSocketFactory that passes every socket creation to an inner factory from a newly
 * initialised TLS SSLContext and then removes SSLv3 from each resulting SSLSocket's enabled
 * protocols. The constructor builds that inner factory, so creating an instance can throw
 * KeyManagementException or NoSuchAlgorithmException. The cipher-suite getters pass straight
 * through to the inner factory, and each createSocket overload runs its result through
 * disableSslV3 before returning it.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class GlossomAdsTLSSocketFactory @Throws(KeyManagementException::class, NoSuchAlgorithmException::class) constructor() : SSLSocketFactory() {

    private val internalSSLSocketFactory: SSLSocketFactory

    init {
        val context = SSLContext.getInstance("TLS")
        // Passing null key managers, trust managers and random source makes the context use the
        // platform defaults, so no client certificate is offered and the server is checked against
        // the default trust store.
        context.init(null, null, null)
        internalSSLSocketFactory = context.socketFactory
    }

    @Throws(IOException::class)
    override fun createSocket(): Socket {
        return disableSslV3(internalSSLSocketFactory.createSocket())
    }

    override fun getDefaultCipherSuites(): Array<String> {
        return internalSSLSocketFactory.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return internalSSLSocketFactory.supportedCipherSuites
    }

    @Throws(IOException::class)
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket {
        return disableSslV3(internalSSLSocketFactory.createSocket(s, host, port, autoClose))
    }

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int): Socket {
        return disableSslV3(internalSSLSocketFactory.createSocket(host, port))
    }

    @Throws(IOException::class)
    override fun createSocket(
        host: String,
        port: Int,
        localHost: InetAddress,
        localPort: Int
    ): Socket {
        return disableSslV3(
            internalSSLSocketFactory.createSocket(
                host,
                port,
                localHost,
                localPort
            )
        )
    }

    @Throws(IOException::class)
    override fun createSocket(host: InetAddress, port: Int): Socket {
        return disableSslV3(internalSSLSocketFactory.createSocket(host, port))
    }

    @Throws(IOException::class)
    override fun createSocket(
        address: InetAddress,
        port: Int,
        localAddress: InetAddress,
        localPort: Int
    ): Socket {
        return disableSslV3(
            internalSSLSocketFactory.createSocket(
                address,
                port,
                localAddress,
                localPort
            )
        )
    }

    private fun disableSslV3(socket: Socket): Socket {
        // Sockets that are not SSLSockets are returned unchanged.
        if (socket is SSLSocket) {
            // SSLv3を無効にする。
            val protocols = ArrayList<String>()
            protocols.addAll(listOf<String>(*socket.getEnabledProtocols()))
            // SSLv3 is removed only when more than one protocol is enabled, so the list is never
            // emptied: [SSLv3, TLSv1] becomes [TLSv1], while [SSLv3] alone stays [SSLv3]. If SSLv3
            // is not in the list, remove does nothing.
            if (protocols.size > 1) {
                // SSLv3が有効のときに書き換え
                protocols.remove("SSLv3")
            }
            // The list is written back even when nothing was removed, which leaves the socket's
            // protocols as they were.
            socket.setEnabledProtocols(
                protocols.toTypedArray()
            )
        }
        return socket
    }
}
