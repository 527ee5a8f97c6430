/*
 * Prepares an Android app's classes and resources for a plain JVM build. main reads two path lists
 * of AARs and unpacks their classes and resources, then rewrites the library resources, but only
 * when a stamp of those lists and of this source has changed; aapt and the Robolectric config run
 * on every call. rewriteResources first fills the shared publicFramework set, which namesValue and
 * rewriteAttributes read, so those helpers only answer correctly after it. The rewrite edits every
 * library XML in memory, first structurally and then in a drop loop repeated until nothing
 * changes, and writes the documents back at the end. aapt then compiles the app's resources, with
 * navigation graphs staged as xml, over the library folders, and derives one R per library package
 * from the app's R.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step run by the pom in generate-sources (java tools/AndroidBuild.java target):
 * unpacks the AARs' classes onto the class path (runtime ones into target/classes, test-only ones
 * into target/test-classes), rewrites the libraries' resources into a form Debian's aapt 10 with the
 * API-29 framework accepts, compiles them with the app's resources into R classes and a resource
 * package, gives each library package an R whose nested classes extend the app's, and writes
 * Robolectric's test_config.properties.
 */
public class AndroidBuild {
   /**
    * Package of the R class aapt generates, the class every library R extends, and the custom
    * package given to Robolectric.
    */
   static final String APP_PACKAGE = "app.zaldevik.volumee";
   /**
    * Read twice: dumped to find the public framework names, and passed to aapt as the -I include.
    */
   static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
   /**
    * Group 1 is the optional type and group 2 the name: "?android:attr/colorAccent" gives attr and
    * colorAccent, while "?android:textColor" leaves group 1 null.
    */
   static final Pattern FRAMEWORK_REF = Pattern.compile("[@?]android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)");
   static final Pattern APP_REF = Pattern.compile("(?:@\\+?|\\?)(?:\\*)?([a-z]+)/([A-Za-z0-9_.]+)|\\?([A-Za-z][A-Za-z0-9_.]*)");

   /**
    * Set first thing in main; aapt, stageNavigation and testConfig resolve their paths against it.
    */
   static Path target;
   /**
    * Keys are "type/name", such as "attr/textColor". Only rewriteResources fills the set, so it
    * stays empty on runs where the stamp matches.
    */
   static Set<String> publicFramework = new HashSet<>();

   public static void main(String[] args) throws Exception {
      // args[0] is the target folder, and its parent is taken as the project root.
      target = Paths.get(args[0]).toAbsolutePath();
      Path project = target.getParent();
      List<Path> runtime = classpath(target.resolve("aar-runtime.txt"));
      List<Path> test = classpath(target.resolve("aar-test.txt"));
      // An AAR on both lists is unpacked once, into the runtime classes.
      test.removeAll(runtime);
      Path classes = Files.createDirectories(target.resolve("classes"));
      Path testClasses = Files.createDirectories(target.resolve("test-classes"));
      Path libRes = target.resolve("aar-res");
      // A new AAR list or a change to this step unpacks everything again.
      String stamp = runtime + "|" + test + "|" + Files.readString(project.resolve("tools/AndroidBuild.java")).hashCode();
      Path stampFile = target.resolve("aar.stamp");
      Map<String, Path> packages = new LinkedHashMap<>();
      // fresh is true when the stamp file is missing or holds a different string.
      boolean fresh = !Files.exists(stampFile) || !Files.readString(stampFile).equals(stamp);
      if (fresh) {
         // The resource folder is rebuilt from scratch, so resources of AARs no longer listed
         // cannot linger.
         deleteTree(libRes);
         for (Path aar : test) {
            // A null resDir skips their res/ entries, and the returned package is ignored, so
            // test-only AARs get no resources and no R class.
            unpack(aar, testClasses, null);
         }
         int index = 0;
         for (Path aar : runtime) {
            // Each runtime AAR gets its own zero-padded folder, so the third goes to aar-res/002,
            // and the sorted listing in aapt keeps the runtime order.
            String pkg = unpack(aar, classes, libRes.resolve(String.format("%03d", index++)));
            if (pkg != null) {
               // putIfAbsent keeps the first AAR for a package, so several AARs sharing a package
               // yield one R.
               packages.putIfAbsent(pkg, aar);
            }
         }
         // Saved so that later runs with an unchanged stamp can read the package list without
         // unpacking again.
         Files.writeString(target.resolve("aar-packages.txt"), String.join("\n", packages.keySet()));
         rewriteResources(libRes);
         // The stamp is written only after every earlier step succeeds, so a failed run leaves the
         // stamp stale and the next run redoes everything.
         Files.writeString(stampFile, stamp);
      }
      List<String> libPackages = Files.readAllLines(target.resolve("aar-packages.txt"));
      // These two steps run even when unpacking was skipped, and they rely on the folders left by
      // the last fresh run.
      aapt(project, libRes, libPackages);
      testConfig(project, testClasses);
   }

   static List<Path> classpath(Path file) throws IOException {
      List<Path> list = new ArrayList<>();
      if (Files.exists(file)) {
         // The file is read as a single path-separator-joined list. A missing file gives an empty
         // list, and blank entries are skipped.
         for (String entry : Files.readString(file).trim().split(File.pathSeparator)) {
            if (!entry.isBlank()) {
               list.add(Paths.get(entry.trim()));
            }
         }
      }
      return list;
   }

   /** Extracts classes.jar and libs/*.jar into the class folder and res/ into resDir; returns the manifest package. */
   static String unpack(Path aar, Path classDir, Path resDir) throws IOException {
      String pkg = null;
      boolean hasRes = false;
      try (ZipFile zip = new ZipFile(aar.toFile())) {
         for (ZipEntry entry : Collections.list(zip.entries())) {
            String name = entry.getName();
            if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
               // The nested jar is read as a stream, and each getNextEntry limits the copy below
               // to that entry's bytes.
               try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(entry))) {
                  for (ZipEntry inner; (inner = jar.getNextEntry()) != null; ) {
                     String innerName = inner.getName();
                     // Directory entries are skipped because createDirectories makes parents as
                     // needed, and manifest and signature files are not copied. With
                     // REPLACE_EXISTING, an entry of a later jar overwrites a same-named file.
                     if (inner.isDirectory() || innerName.equals("META-INF/MANIFEST.MF") || innerName.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) {
                        continue;
                     }
                     Path out = classDir.resolve(innerName);
                     Files.createDirectories(out.getParent());
                     Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
                  }
               }
            } else if (name.equals("AndroidManifest.xml")) {
               String manifest = new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
               // A regex is run over the raw text, and the first package attribute wins; text with
               // no match leaves pkg null.
               Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
               if (m.find()) {
                  pkg = m.group(1);
               }
            } else if (resDir != null && name.startsWith("res/") && !entry.isDirectory()) {
               Path out = resDir.resolve(name);
               Files.createDirectories(out.getParent());
               try (InputStream in = zip.getInputStream(entry)) {
                  Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
               }
               hasRes = true;
            }
         }
      }
      return pkg;
   }

   // ---- resource rewrites for aapt 10 with the API-29 framework ----

   static void rewriteResources(Path libRes) throws Exception {
      // Errors are merged into stdout so the single reader below drains everything. Only spec
      // lines with exactly that flags value are recorded as public.
      Process dump = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
      Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([A-Za-z0-9_.]+): flags=0x40000000");
      try (BufferedReader reader = new BufferedReader(new InputStreamReader(dump.getInputStream()))) {
         for (String line; (line = reader.readLine()) != null; ) {
            Matcher m = spec.matcher(line);
            if (m.find()) {
               publicFramework.add(m.group(1) + "/" + m.group(2));
            }
         }
      }
      // Waits only after the output reaches EOF. The exit code is not checked.
      dump.waitFor();
      // With no library resources, the call only fills publicFramework.
      if (!Files.isDirectory(libRes)) {
         return;
      }
      List<Path> files;
      try (Stream<Path> walk = Files.walk(libRes)) {
         // Sorting keeps the document order stable, with aar-res/000 before 001, for the macro map
         // and the drop loop.
         files = walk.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
      }
      // Macros from all values files are gathered before any rewrite, so one library's macro can
      // be inlined in another's files; a later duplicate name overwrites an earlier one.
      Map<String, String> macros = new HashMap<>();
      Set<String> privateAttrs = new TreeSet<>();
      Map<Path, Document> docs = new LinkedHashMap<>();
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // Needed so that getNamespaceURI and getLocalName in rewriteAttributes see the android
      // namespace.
      factory.setNamespaceAware(true);
      for (Path file : files) {
         Document doc = factory.newDocumentBuilder().parse(file.toFile());
         docs.put(file, doc);
         if (isValues(file)) {
            for (Element e : children(doc.getDocumentElement())) {
               if (e.getTagName().equals("macro")) {
                  macros.put(e.getAttribute("name"), e.getTextContent().trim());
               }
            }
         }
      }
      // First pass: structural rewrites.
      for (Map.Entry<Path, Document> d : docs.entrySet()) {
         Document doc = d.getValue();
         Element root = doc.getDocumentElement();
         if (isValues(d.getKey())) {
            // children returns a snapshot, so removing or replacing root children inside this loop
            // skips no sibling.
            for (Element e : children(root)) {
               String tag = e.getTagName();
               if (tag.equals("macro") || tag.equals("overlayable") || tag.startsWith("staging-public-group") || tag.equals("public")) {
                  root.removeChild(e);
               } else if (tag.equals("id")) {
                  // <id name="x"/> becomes <item type="id" name="x"/>, and any content of the
                  // original is lost.
                  Element item = doc.createElement("item");
                  item.setAttribute("type", "id");
                  item.setAttribute("name", e.getAttribute("name"));
                  root.replaceChild(item, e);
               } else if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                  Element item = doc.createElement("item");
                  item.setAttribute("type", "dimen");
                  item.setAttribute("format", "fraction");
                  item.setAttribute("name", e.getAttribute("name"));
                  item.setTextContent(e.getTextContent().trim());
                  root.replaceChild(item, e);
               } else if (tag.equals("declare-styleable")) {
                  for (Element attr : children(e)) {
                     String name = attr.getAttribute("name");
                     if (name.startsWith("android:")) {
                        String plain = name.substring(8);
                        // A non-public attr becomes a plain local attr named android_X and is
                        // remembered so it can be declared once below. A public one keeps its name
                        // and only loses format. Both kinds lose their enum or flag children.
                        if (!publicFramework.contains("attr/" + plain)) {
                           attr.setAttribute("name", "android_" + plain);
                           attr.removeAttribute("format");
                           privateAttrs.add(plain);
                        } else {
                           attr.removeAttribute("format");
                        }
                        while (attr.getFirstChild() != null) {
                           attr.removeChild(attr.getFirstChild());
                        }
                     }
                  }
               } else if (tag.equals("style")) {
                  for (Element item : children(e)) {
                     String name = item.getAttribute("name");
                     // Style items setting a framework attr that is not public are removed.
                     if (name.startsWith("android:") && !publicFramework.contains("attr/" + name.substring(8))) {
                        e.removeChild(item);
                     }
                  }
               }
            }
         } else {
            // Non-values files such as layouts are rewritten attribute by attribute, recursively.
            rewriteAttributes(root, macros);
         }
         // The macro elements are already removed from the document, but the map gathered earlier
         // still holds their values.
         inlineMacros(root, macros);
      }
      // Then: drop what names framework resources that aren't public, until nothing names a dropped one.
      Set<String> dropped = new HashSet<>();
      Set<Path> droppedFiles = new HashSet<>();
      boolean changed = true;
      while (changed) {
         changed = false;
         for (Map.Entry<Path, Document> d : docs.entrySet()) {
            Path file = d.getKey();
            if (droppedFiles.contains(file)) {
               continue;
            }
            Element root = d.getValue().getDocumentElement();
            if (isValues(file)) {
               for (Element e : children(root)) {
                  // Removing only some items of a style also counts as a change, so the loop stops
                  // only after a full pass removes nothing.
                  if (dropElementsNaming(e, dropped, true)) {
                     changed = true;
                  }
               }
            } else if (names(root, dropped)) {
               droppedFiles.add(file);
               String type = file.getParent().getFileName().toString().split("-")[0];
               String name = file.getFileName().toString().replaceFirst("\\..*", "");
               dropped.add(type + "/" + name);
               changed = true;
            }
         }
      }
      // Files are deleted only after the loop, and are taken out of docs so they are not written
      // back.
      for (Path file : droppedFiles) {
         Files.delete(file);
         docs.remove(file);
      }
      // The plain attrs that stand for framework attrs API 29 doesn't have, declared once.
      if (!privateAttrs.isEmpty()) {
         // The file goes in the 000 folder, which the first runtime AAR also uses. The broad
         // format accepts any value the renamed attr might hold.
         Path extra = libRes.resolve("000/res/values/android_attrs.xml");
         Files.createDirectories(extra.getParent());
         StringBuilder sb = new StringBuilder("<resources>\n");
         for (String a : privateAttrs) {
            sb.append("  <attr name=\"android_").append(a).append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
         }
         Files.writeString(extra, sb.append("</resources>\n").toString());
      }
      Transformer out = TransformerFactory.newInstance().newTransformer();
      // Each surviving document overwrites the file it was parsed from.
      for (Map.Entry<Path, Document> d : docs.entrySet()) {
         out.transform(new DOMSource(d.getValue()), new StreamResult(d.getKey().toFile()));
      }
   }

   static boolean isValues(Path file) {
      // Qualified folders such as values-night or values-v21 also count.
      return file.getParent().getFileName().toString().startsWith("values");
   }

   /**
    * Only element children are returned, in a new list that later DOM edits do not change.
    */
   static List<Element> children(Element parent) {
      List<Element> list = new ArrayList<>();
      for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
         if (n instanceof Element) {
            list.add((Element) n);
         }
      }
      return list;
   }

   static void rewriteAttributes(Element e, Map<String, String> macros) {
      NamedNodeMap attrs = e.getAttributes();
      // Iterates backwards because removing from the live attribute map shifts the later indexes.
      for (int i = attrs.getLength() - 1; i >= 0; i--) {
         Attr a = (Attr) attrs.item(i);
         if ("http://schemas.android.com/apk/res/android".equals(a.getNamespaceURI())
               && !publicFramework.contains("attr/" + a.getLocalName())) {
            // android-namespace attributes that are not public in API 29 are removed.
            e.removeAttributeNode(a);
         } else if (a.getValue().startsWith("@id/")) {
            // "@id/x" becomes "@+id/x", so aapt creates the id when no file declares it.
            a.setValue("@+id/" + a.getValue().substring(4));
         }
      }
      for (Element c : children(e)) {
         rewriteAttributes(c, macros);
      }
   }

   static void inlineMacros(Node n, Map<String, String> macros) {
      if (n instanceof Element) {
         NamedNodeMap attrs = n.getAttributes();
         for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            // Only a value that starts with @macro/ is replaced, by the whole macro value. An
            // unknown name keeps the original, and the result is not expanded again.
            if (a.getValue().startsWith("@macro/")) {
               a.setValue(macros.getOrDefault(a.getValue().substring(7), a.getValue()));
            }
         }
      } else if (n instanceof Text) {
         String t = n.getNodeValue().trim();
         if (t.startsWith("@macro/")) {
            // Surrounding whitespace is lost when a text node is replaced.
            n.setNodeValue(macros.getOrDefault(t.substring(7), t));
         }
      }
      for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
         inlineMacros(c, macros);
      }
   }

   /** Removes e (or, inside a style, the items of e) that name a non-public framework resource or a dropped one. */
   static boolean dropElementsNaming(Element e, Set<String> dropped, boolean topLevel) {
      String tag = e.getTagName();
      // For these containers only the items are pruned, and the container itself is never recorded
      // as dropped, unless it is a style whose parent is dropped.
      if (topLevel && (tag.equals("style") || tag.equals("declare-styleable") || tag.equals("array")
            || tag.equals("string-array") || tag.equals("integer-array") || tag.equals("plurals"))) {
         boolean changed = false;
         // A parent such as "Base.Theme" with no @ is looked up as style/Base.Theme.
         if (tag.equals("style") && (namesValue(e.getAttribute("parent"), dropped, "style"))) {
            drop(e, dropped);
            return true;
         }
         for (Element item : children(e)) {
            // A style item's name is also checked as "?name", so an item setting a dropped attr,
            // or a non-public framework attr, is removed.
            if (names(item, dropped) || tag.equals("style") && namesValue("?" + item.getAttribute("name"), dropped, "attr")) {
               e.removeChild(item);
               changed = true;
            }
         }
         return changed;
      }
      if (names(e, dropped)) {
         drop(e, dropped);
         return true;
      }
      return false;
   }

   static void drop(Element e, Set<String> dropped) {
      // <item type="id" name="x"> records id/x, and <string name="a"> records string/a. The
      // element must still have a parent.
      String type = e.getTagName().equals("item") ? e.getAttribute("type") : e.getTagName();
      dropped.add(type + "/" + e.getAttribute("name"));
      e.getParentNode().removeChild(e);
   }

   /**
    * Depth-first search over attribute values, text and children that stops at the first hit. A
    * null defaultType means bare names never match.
    */
   static boolean names(Node n, Set<String> dropped) {
      if (n instanceof Element) {
         NamedNodeMap attrs = n.getAttributes();
         for (int i = 0; i < attrs.getLength(); i++) {
            if (namesValue(attrs.item(i).getNodeValue(), dropped, null)) {
               return true;
            }
         }
      } else if (n instanceof Text && namesValue(n.getNodeValue(), dropped, null)) {
         return true;
      }
      for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
         if (names(c, dropped)) {
            return true;
         }
      }
      return false;
   }

   static boolean namesValue(String value, Set<String> dropped, String defaultType) {
      if (value == null || value.isEmpty()) {
         return false;
      }
      Matcher m = FRAMEWORK_REF.matcher(value);
      while (m.find()) {
         // An untyped reference takes attr after ?, or else defaultType. With a null defaultType,
         // "@android:foo" is skipped.
         String type = m.group(1) != null ? m.group(1) : (value.charAt(m.start()) == '?' ? "attr" : defaultType);
         if (type != null && !publicFramework.contains(type + "/" + m.group(2))) {
            return true;
         }
      }
      String v = value.trim();
      // Only callers passing a type, such as a style parent, get bare names looked up.
      if (defaultType != null && !v.startsWith("@") && !v.startsWith("?")) {
         return dropped.contains(defaultType + "/" + v);
      }
      Matcher a = APP_REF.matcher(v);
      // lookingAt anchors the match at the start. Values mentioning android: are settled by the
      // framework check above, and ids never count as dropped because @+id recreates them.
      if (a.lookingAt() && !v.contains("android:")) {
         String type = a.group(1) != null ? a.group(1) : "attr";
         String name = a.group(2) != null ? a.group(2) : a.group(3);
         if (type.equals("id")) {
            return false;
         }
         return dropped.contains(type + "/" + name);
      }
      return false;
   }

   // ---- aapt and the R classes ----

   static void aapt(Path project, Path libRes, List<String> libPackages) throws Exception {
      // Cleared so that R files of packages no longer listed do not remain.
      deleteTree(target.resolve("app-src"));
      Path src = Files.createDirectories(target.resolve("app-src"));
      Path apk = target.resolve("resources.ap_");
      // aapt gives earlier -S folders precedence, so the app's resources override the libraries',
      // and a lower-numbered library overrides a higher one. --auto-add-overlay lets the later
      // folders add new names.
      List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
            "-M", project.resolve("src/main/AndroidManifest.xml").toString()));
      Path appRes = project.resolve("src/main/res");
      Map<String, String> navigation = new TreeMap<>();
      if (Files.isDirectory(appRes)) {
         // When a navigation folder exists, the staged copy replaces the app's res folder.
         appRes = stageNavigation(appRes, navigation);
         cmd.addAll(List.of("-S", appRes.toString()));
      }
      if (Files.isDirectory(libRes)) {
         try (Stream<Path> dirs = Files.list(libRes)) {
            for (Path dir : dirs.sorted().collect(Collectors.toList())) {
               cmd.addAll(List.of("-S", dir.resolve("res").toString()));
            }
         }
      }
      Path assets = project.resolve("src/main/assets");
      if (Files.isDirectory(assets)) {
         cmd.addAll(List.of("-A", assets.toString()));
      }
      cmd.addAll(List.of("-I", FRAMEWORK, "-J", src.toString(), "-F", apk.toString()));
      Process p = new ProcessBuilder(cmd).inheritIO().start();
      if (p.waitFor() != 0) {
         throw new IllegalStateException("aapt failed");
      }
      Path appR = src.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
      // aapt makes the nested classes final. They are opened so the library R classes below can
      // extend them.
      String r = Files.readString(appR).replace("public static final class ", "public static class ");
      // Added before the scan, so the library R classes also get navigation.
      r = addNavigationClass(r, navigation);
      Files.writeString(appR, r);
      List<String> types = new ArrayList<>();
      // Only the opened nested classes match; the outer "public final class R" does not.
      Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(r);
      while (m.find()) {
         types.add(m.group(1));
      }
      for (String pkg : libPackages) {
         // Writing an R for the app's own package would overwrite the app's R.
         if (pkg.isBlank() || pkg.equals(APP_PACKAGE)) {
            continue;
         }
         StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
         for (String type : types) {
            // lib.R.string.x resolves to the app's field by inheritance, and a library R has only
            // the types the app's R has.
            sb.append("   public static final class ").append(type).append(" extends ").append(APP_PACKAGE).append(".R.").append(type).append(" {}\n");
         }
         Path file = src.resolve(pkg.replace('.', '/')).resolve("R.java");
         Files.createDirectories(file.getParent());
         Files.writeString(file, sb.append("}\n").toString());
      }
   }

   /**
    * aapt 10 does not know res/navigation: a copy of the app's res has each graph under xml/, and
    * @navigation/ references and public ids of type navigation as xml. navigation gets the graph
    * names (name -> file stem).
    */
   static Path stageNavigation(Path appRes, Map<String, String> navigation) throws IOException {
      Path navDir = appRes.resolve("navigation");
      if (!Files.isDirectory(navDir)) {
         // With no graphs, the original folder is used and navigation stays empty.
         return appRes;
      }
      try (Stream<Path> graphs = Files.list(navDir)) {
         for (Path g : graphs.collect(Collectors.toList())) {
            String stem = g.getFileName().toString().replaceFirst("\\.xml$", "");
            navigation.put(stem, stem);
         }
      }
      // The staged copy under target/app-res is rebuilt on every run.
      Path staged = target.resolve("app-res");
      deleteTree(staged);
      try (Stream<Path> walk = Files.walk(appRes)) {
         for (Path from : walk.collect(Collectors.toList())) {
            Path rel = appRes.relativize(from);
            if (rel.getName(0).toString().equals("navigation")) {
               // navigation/nav_main.xml becomes xml/nav_main.xml. Only the exact folder name
               // matches, not navigation-v21.
               rel = rel.getNameCount() == 1 ? Paths.get("xml") : Paths.get("xml").resolve(rel.subpath(1, rel.getNameCount()));
            }
            Path to = staged.resolve(rel.toString());
            if (Files.isDirectory(from)) {
               Files.createDirectories(to);
            } else if (from.toString().endsWith(".xml")) {
               Files.createDirectories(to.getParent());
               // A plain text replace applied to every XML file, not just the graphs. Other files
               // are copied byte for byte.
               String text = Files.readString(from).replace("@navigation/", "@xml/").replace("type=\"navigation\"", "type=\"xml\"");
               Files.writeString(to, text);
            } else {
               Files.createDirectories(to.getParent());
               Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING);
            }
         }
      }
      return staged;
   }

   /** R.navigation holds the graphs' ids, the same as their R.xml entries. */
   static String addNavigationClass(String r, Map<String, String> navigation) {
      if (navigation.isEmpty()) {
         return r;
      }
      StringBuilder sb = new StringBuilder("    public static class navigation {\n");
      for (String name : navigation.keySet()) {
         // The search starts at the xml class, so a graph name is matched against that class's
         // field. A name not found is left out.
         Matcher m = Pattern.compile("public static final int " + Pattern.quote(name) + "=(0x[0-9a-f]+);").matcher(r.substring(r.indexOf("public static class xml")));
         if (m.find()) {
            sb.append("        public static final int ").append(name).append("=").append(m.group(1)).append(";\n");
         }
      }
      sb.append("    }\n");
      // The class is inserted before the final brace, inside the outer R.
      int end = r.lastIndexOf('}');
      return r.substring(0, end) + sb + r.substring(end);
   }

   static void testConfig(Path project, Path testClasses) throws IOException {
      // Robolectric reads com/android/tools/test_config.properties from the test class path.
      Path dir = Files.createDirectories(testClasses.resolve("com/android/tools"));
      Properties props = new Properties();
      props.setProperty("android_merged_manifest", project.resolve("src/main/AndroidManifest.xml").toString());
      props.setProperty("android_resource_apk", target.resolve("resources.ap_").toString());
      props.setProperty("android_merged_assets", project.resolve("src/main/assets").toString());
      props.setProperty("android_custom_package", APP_PACKAGE);
      try (Writer w = Files.newBufferedWriter(dir.resolve("test_config.properties"))) {
         props.store(w, null);
      }
   }

   static void deleteTree(Path dir) throws IOException {
      if (Files.exists(dir)) {
         try (Stream<Path> walk = Files.walk(dir)) {
            // Reverse order deletes children before their folders. A missing folder is a no-op.
            for (Path p : walk.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
               Files.delete(p);
            }
         }
      }
   }
}
