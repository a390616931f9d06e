// Build tool: expands each AAR's classes.jar and libs/*.jar into one class folder, and copies its res/ and package name
// so that aapt can build R for the app and the libraries. Maven can't put an AAR on a class path by itself.
import java.io.*;
import java.nio.file.*;
import java.util.regex.*;
import java.util.zip.*;

public class UnpackAars {
    public static void main(String[] args) throws IOException {
        Path aars = Paths.get(args[0]), classes = Paths.get(args[1]), res = Paths.get(args[2]);
        File[] files = aars.toFile().listFiles((d, n) -> n.endsWith(".aar"));
        if (files == null) return;
        for (File aar : files) {
            String name = aar.getName().replaceAll("\\.aar$", "");
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        expand(new ZipInputStream(zip.getInputStream(e)), classes);
                    } else if (n.startsWith("res/") && !e.isDirectory()) {
                        copy(zip.getInputStream(e), res.resolve(name).resolve(n));
                    } else if (n.equals("AndroidManifest.xml")) {
                        String text = new String(zip.getInputStream(e).readAllBytes(), "UTF-8");
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(text);
                        if (m.find()) copy(new ByteArrayInputStream(m.group(1).getBytes("UTF-8")), res.resolve(name).resolve("package.txt"));
                    }
                }
            }
        }
    }

    static void expand(ZipInputStream in, Path dir) throws IOException {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Path out = dir.resolve(e.getName());
            if (!Files.exists(out)) copy(in, out);
        }
    }

    static void copy(InputStream in, Path out) throws IOException {
        Files.createDirectories(out.getParent());
        if (!Files.exists(out)) Files.copy(in, out);
    }
}
