/*
 * Starts the Python panel stub as a child process on a loopback port and blocks in the constructor
 * until the port accepts connections. Tests then send GET requests under [base], and close()
 * destroys the process.
 */
package app.playlist

import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.net.URL

/** stubs/panel/panel.py (user demo/demo) on a free loopback port, for as long as the test class runs. */
class StubPanel : AutoCloseable {
    /**
     * Port 0 lets the OS pick a free port, and `use` releases it again so the stub can bind it.
     */
    val port = ServerSocket(0).use { it.localPort }
    val base = "http://127.0.0.1:$port"
    private val process = ProcessBuilder(
        "python3", File("stubs/panel/panel.py").let { if (it.exists()) it else File("../../stubs/panel/panel.py") }.path,
        "--port", "$port", "--user", "demo", "--password", "demo", "--quiet"
    ).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()

    init {
        val until = System.currentTimeMillis() + 15_000
        while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            // Throws IllegalStateException once the process has exited or 15 seconds have passed.
            check(process.isAlive && System.currentTimeMillis() < until) { "stub panel did not start" }
            Thread.sleep(50)
        }
    }

    fun get(pathAndQuery: String): String = URL(base + pathAndQuery).readText()

    override fun close() { process.destroy() }
}
