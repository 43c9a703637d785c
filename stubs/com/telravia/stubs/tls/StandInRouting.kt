// Part of the stand-in servers (see README "Stand-ins"): lets the app reach a stand-in by a plain
// host name without a port (crm.localhost, sso.localhost, mg.localhost), as a user types a CRM
// address. install() starts a small CONNECT proxy on localhost and makes it the JVM's default
// ProxySelector for those names only; each stand-in registers where it listens (in system
// properties, so every class loader of the JVM sees the same routes). Other hosts go direct.
package com.telravia.stubs.tls

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketAddress
import java.net.URI

object StandInRouting {
    private const val PROXY_PORT_PROPERTY = "telravia.standins.proxyPort"
    private const val ROUTE_PROPERTY = "telravia.standins.route."

    /** Sends connections for [name] to the stand-in listening at localhost:[port]. */
    fun register(name: String, port: Int) {
        System.setProperty(ROUTE_PROPERTY + name, port.toString())
    }

    /** Starts the proxy once per JVM and installs the ProxySelector. */
    fun install() {
        synchronized(System.getProperties()) {
            if (System.getProperty(PROXY_PORT_PROPERTY) == null) {
                val server = ServerSocket(0, 50, InetAddress.getByName("localhost"))
                System.setProperty(PROXY_PORT_PROPERTY, server.localPort.toString())
                Thread({ acceptLoop(server) }, "stand-in proxy").apply { isDaemon = true }.start()
            }
        }
        val proxyPort = System.getProperty(PROXY_PORT_PROPERTY).toInt()
        val fallback = ProxySelector.getDefault()
        if (fallback is Selector) return
        ProxySelector.setDefault(Selector(proxyPort, fallback))
    }

    private class Selector(private val proxyPort: Int, private val fallback: ProxySelector?) : ProxySelector() {
        override fun select(uri: URI): List<Proxy> =
            if (uri.host != null && System.getProperty(ROUTE_PROPERTY + uri.host) != null) {
                listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress(InetAddress.getByName("localhost"), proxyPort)))
            } else {
                fallback?.select(uri) ?: listOf(Proxy.NO_PROXY)
            }

        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) = Unit
    }

    private fun acceptLoop(server: ServerSocket) {
        while (true) {
            val client = try {
                server.accept()
            } catch (e: IOException) {
                return
            }
            Thread({ tunnel(client) }, "stand-in tunnel").apply { isDaemon = true }.start()
        }
    }

    /** Answers one CONNECT name:port for a registered name and then copies bytes both ways. */
    private fun tunnel(client: Socket) {
        client.use {
            val input = client.getInputStream()
            val requestLine = readLine(input) ?: return
            while (readLine(input)?.isNotEmpty() == true) Unit
            val parts = requestLine.split(' ')
            val port = parts.getOrNull(1)?.substringBefore(':')?.let { System.getProperty(ROUTE_PROPERTY + it) }?.toIntOrNull()
            if (parts.firstOrNull() != "CONNECT" || port == null) {
                client.getOutputStream().write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".toByteArray())
                return
            }
            Socket(InetAddress.getByName("localhost"), port).use { target ->
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray())
                val upstream = Thread({ copy(input, target.getOutputStream(), target) }, "stand-in tunnel up").apply { isDaemon = true; start() }
                copy(target.getInputStream(), client.getOutputStream(), client)
                upstream.join(1000)
            }
        }
    }

    private fun copy(from: InputStream, to: OutputStream, closeWhenDone: Socket) {
        try {
            from.copyTo(to)
        } catch (e: IOException) {
            // The other side closed.
        } finally {
            try {
                closeWhenDone.shutdownOutput()
            } catch (e: IOException) {
            }
        }
    }

    private fun readLine(input: InputStream): String? {
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c == -1) return if (line.isEmpty()) null else line.toString()
            if (c == '\n'.code) return line.toString().trimEnd('\r')
            line.append(c.toChar())
        }
    }
}
