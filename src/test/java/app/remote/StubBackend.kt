package app.remote

import java.io.File
import java.net.ServerSocket
import java.net.Socket

/** stubs/backend/backend.py on a free port, for the cloud-sync tests; [base] is its address. */
class StubBackend {
    private val port = ServerSocket(0).use { it.localPort }
    val base = "http://127.0.0.1:$port/"
    private val process: Process = run {
        val root = generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
            .first { File(it, "stubs/backend/backend.py").exists() }
        ProcessBuilder("python3", "stubs/backend/backend.py", "--port", "$port", "--quiet")
            .directory(root).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
    }

    init {
        for (i in 1..100) if (runCatching { Socket("127.0.0.1", port).close() }.isSuccess) break else Thread.sleep(100)
    }

    fun stop() = process.destroy()
}
