// Stand-in for the Minecraft server's entry point: java -jar host.jar <plug-in jar or directory>... then
// console lines on standard input until EOF or "stop". System property host.onlineMode (default true).
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws IOException {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Path[] plugins = Arrays.stream(args).map(Path::of).toArray(Path[]::new);
        CraftServer server = CraftServer.start(Path.of("").toAbsolutePath(), plugins);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; server.isRunning() && (line = in.readLine()) != null; ) server.console(line);
        if (server.isRunning()) server.shutdown();
    }
}
