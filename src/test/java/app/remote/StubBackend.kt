package app.remote

import org.junit.rules.ExternalResource
import java.io.File
import java.net.ServerSocket
import java.net.Socket

/**
 * stubs/backend/backend.py on a free port for a test class (a @ClassRule); [base] is its address.
 * [panel] is the panel address its configuration offers in the DNS list.
 */
class StubBackend(private val panel: String = "http://127.0.0.1:8181") : ExternalResource() {
    private val port = ServerSocket(0).use { it.localPort }
    val base = "http://127.0.0.1:$port/"
    private lateinit var process: Process

    override fun before() {
        val root = generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
            .first { File(it, "stubs/backend/backend.py").exists() }
        process = ProcessBuilder("python3", "stubs/backend/backend.py", "--port", "$port", "--panel", panel, "--quiet")
            .directory(root).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        for (i in 1..100) if (runCatching { Socket("127.0.0.1", port).close() }.isSuccess) break else Thread.sleep(100)
    }

    override fun after() = process.destroy()
}
