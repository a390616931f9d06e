// Build tool: copies the app's sources into the folder that the compilers read, leaving out the files named in
// build/left-out.txt (one path a line under src/main/java; '#' starts a comment). Usage: CopySources <left-out list> <out> <source dir>...
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class CopySources {
    public static void main(String[] args) throws IOException {
        Set<String> leftOut = new HashSet<>();
        for (String line : Files.readAllLines(Paths.get(args[0]))) {
            String path = line.replaceAll("#.*", "").trim();
            if (!path.isEmpty()) leftOut.add(path);
        }
        Path out = Paths.get(args[1]);
        if (Files.exists(out)) {
            try (Stream<Path> old = Files.walk(out)) {
                for (Path p : old.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
            }
        }
        for (int i = 2; i < args.length; i++) {
            Path src = Paths.get(args[i]);
            if (!Files.isDirectory(src)) continue;
            try (Stream<Path> files = Files.walk(src)) {
                for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    String rel = src.relativize(file).toString();
                    if (leftOut.contains(rel)) continue;
                    Path target = out.resolve(rel);
                    Files.createDirectories(target.getParent());
                    Files.copy(file, target);
                }
            }
        }
    }
}
