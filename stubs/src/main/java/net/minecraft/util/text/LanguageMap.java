// Stand-in for Minecraft's LanguageMap: only what heaven_block's translated texts need.
package net.minecraft.util.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * The en_us texts of every pack on the class path (a folder or jar holding pack.mcmeta): each
 * assets/&lt;namespace&gt;/lang/en_us.json in it, read once. The game's own language files are not here.
 */
public final class LanguageMap {
    private static Map<String, String> texts;

    private LanguageMap() {
    }

    /** The text of a translation key, or the key itself where no language file holds it. */
    public static synchronized String translate(String key) {
        if (texts == null) {
            texts = load();
        }
        String text = texts.get(key);
        return text != null ? text : key;
    }

    private static Map<String, String> load() {
        Map<String, String> map = new HashMap<String, String>();
        try {
            Enumeration<URL> packs = LanguageMap.class.getClassLoader().getResources("pack.mcmeta");
            while (packs.hasMoreElements()) {
                URI uri = packs.nextElement().toURI();
                if ("jar".equals(uri.getScheme())) {
                    try {
                        FileSystems.newFileSystem(uri, Collections.<String, Object>emptyMap());
                    } catch (FileSystemAlreadyExistsException e) {
                        // opened by an earlier read
                    }
                }
                Path assets = Paths.get(uri).resolveSibling("assets");
                if (!Files.isDirectory(assets)) {
                    continue;
                }
                try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(assets)) {
                    for (Path namespace : namespaces) {
                        Path lang = namespace.resolve("lang").resolve("en_us.json");
                        if (!Files.isRegularFile(lang)) {
                            continue;
                        }
                        try (Reader reader = Files.newBufferedReader(lang, StandardCharsets.UTF_8)) {
                            for (Map.Entry<String, JsonElement> entry
                                    : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                                map.put(entry.getKey(), entry.getValue().getAsString());
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return map;
    }
}
