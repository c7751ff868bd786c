#!/usr/bin/env python3
"""Android part of the Maven build (there is no Android Gradle plugin here).

Run by exec-maven-plugin in generate-sources:
  android_res.py PROJECT_DIR BUILD_DIR FRAMEWORK_RES_APK ANDROID_ALL_JAR

1. Unpacks the AARs that Maven resolved and puts the classes of each (BUILD_DIR/aar/*/classes.jar and libs/*.jar) into
   BUILD_DIR/classes, so that javac, kotlinc and the tests see them.
2. Copies each AAR's res/ to BUILD_DIR/lib-res, adapted to Debian's aapt (v1) and to its
   framework-res.apk (API 29): drops <macro> and other tags aapt v1 does not know, and whatever
   names android: resources that API 29 lacks (android:lStar, *-v31 folders, ...).
3. Merges the libraries' manifests into the app's (components, permissions) for Robolectric.
4. Runs aapt: R.java for de.pelreza and the resource table BUILD_DIR/resources.ap_.
5. Writes an R class for each library package from the library's R.txt, with the ids of the
   merged table (android: attrs from android-all), styleables sorted by id as aapt does.
6. Writes de.pelreza.BuildConfig and com/android/tools/test_config.properties so Robolectric reads the binary resources.
7. Leaves out library classes that a stand-in in stubs/java replaces (same top-level class).
"""
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

PROJECT, BUILD, FRAMEWORK, ANDROID_ALL = sys.argv[1:5]
APP_PACKAGE = "de.pelreza"
ANDROID_NS = "http://schemas.android.com/apk/res/android"
AAR_DIR = os.path.join(BUILD, "aar")
CLASSES = os.path.join(BUILD, "classes")
LIB_RES = os.path.join(BUILD, "lib-res")
GEN = os.path.join(BUILD, "generated-sources", "r")
APP_RES = os.path.join(PROJECT, "src", "main", "res")
APP_MANIFEST = os.path.join(PROJECT, "src", "main", "AndroidManifest.xml")
APP_ASSETS = os.path.join(PROJECT, "src", "main", "assets")
MAX_API = 29
# the project's own library modules whose code reads an R of its own package
OWN_MODULE_PACKAGES = ["com.obdavex.delightvideo"]
UNKNOWN_TAGS = {"macro", "overlayable", "staging-public-group", "staging-public-group-final", "public"}


def libraries():
    """Unpacks each AAR that Maven resolved (BUILD_DIR/aars.txt) to BUILD_DIR/aar/<name>;
    returns (name, dir) of each, in class path order."""
    libs = []
    for aar in open(os.path.join(BUILD, "aars.txt")).read().strip().split(os.pathsep):
        if not aar:
            continue
        name = os.path.basename(aar)[:-4]
        d = os.path.join(AAR_DIR, name)
        if not os.path.isdir(d):
            with zipfile.ZipFile(aar) as z:
                for n in z.namelist():
                    if n == "classes.jar" or n.startswith(("libs/", "res/")) or n in ("R.txt", "AndroidManifest.xml"):
                        z.extract(n, d)
        libs.append((name, d))
    return libs


def extract_classes(libs):
    stamp = os.path.join(BUILD, "aar-classes.stamp")
    newest = max([os.path.getmtime(os.path.join(d, f)) for _, d in libs for f in os.listdir(d)] or [0])
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= newest and os.path.isdir(CLASSES):
        return
    os.makedirs(CLASSES, exist_ok=True)
    # A library class that a stand-in in stubs/java replaces is left out, so that javac's class stays.
    stubs = os.path.join(PROJECT, "stubs", "java")
    replaced = {os.path.relpath(os.path.join(r, f), stubs)[:-5] for r, _, fs in os.walk(stubs) for f in fs
                if f.endswith(".java")}
    for _, d in libs:
        jars = [os.path.join(d, "classes.jar")]
        libdir = os.path.join(d, "libs")
        if os.path.isdir(libdir):
            jars += [os.path.join(libdir, j) for j in sorted(os.listdir(libdir)) if j.endswith(".jar")]
        for jar in jars:
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.endswith("/") or n.startswith("META-INF/") and not (
                            n.startswith("META-INF/services/") or n.endswith(".kotlin_module")):
                        continue
                    if n.endswith(".class") and n[:-6].split("$")[0] in replaced:
                        continue
                    z.extract(n, CLASSES)
    open(stamp, "w").close()


# ---- what API 29's framework-res.apk holds ------------------------------------------------------
def framework_resources():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    names = set()
    for m in re.finditer(r"spec resource 0x[0-9a-f]+ android:([a-z\-]+)/([A-Za-z0-9_.]+)", out):
        names.add((m.group(1), m.group(2)))
    return names


def android_r_ints():
    """{(type, name): value} of android.R from android-all (class file constants)."""
    values = {}
    with zipfile.ZipFile(ANDROID_ALL) as z:
        for n in z.namelist():
            m = re.match(r"android/R\$([a-z]+)\.class$", n)
            if m:
                for name, val in class_int_constants(z.read(n)).items():
                    values[(m.group(1), name)] = val
    return values


def class_int_constants(data):
    """Static final int fields of a class file and their ConstantValue."""
    pos = 10
    count = struct.unpack(">H", data[8:10])[0]
    pool = [None] * count
    i = 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            ln = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            pool[i] = data[pos + 3:pos + 3 + ln].decode("utf-8", "replace")
            pos += 3 + ln
        elif tag in (3, 4):
            pool[i] = struct.unpack(">i", data[pos + 1:pos + 5])[0]
            pos += 5
        elif tag in (5, 6):
            pos += 9
            i += 1
        elif tag in (7, 8, 16, 19, 20):
            pos += 3
        elif tag == 15:
            pos += 4
        else:
            pos += 5
        i += 1
    pos += 6
    ifaces = struct.unpack(">H", data[pos:pos + 2])[0]
    pos += 2 + 2 * ifaces
    fields = struct.unpack(">H", data[pos:pos + 2])[0]
    pos += 2
    result = {}
    for _ in range(fields):
        _, name_i, _, attrs = struct.unpack(">HHHH", data[pos:pos + 8])
        pos += 8
        for _ in range(attrs):
            an, alen = struct.unpack(">HI", data[pos:pos + 6])
            if pool[an] == "ConstantValue":
                v = pool[struct.unpack(">H", data[pos + 6:pos + 8])[0]]
                if isinstance(v, int):
                    result[pool[name_i]] = v
            pos += 6 + alen
    return result


# ---- library res adapted to aapt v1 / API 29 ----------------------------------------------------
REF = re.compile(r"[@?]android:(?:([a-z\-]+)/)?([A-Za-z0-9_.]+)")


def qualifier_api(dirname):
    m = re.search(r"-v(\d+)(?:-|$)", dirname)
    return int(m.group(1)) if m else 0


def refs_ok(text, fw):
    for m in REF.finditer(text or ""):
        typ = m.group(1) or "attr"
        if (typ, m.group(2)) not in fw:
            return False
    return True


def attr_ok(qname, fw):
    if qname.startswith("{%s}" % ANDROID_NS):
        return ("attr", qname.split("}")[1]) in fw
    return True


def clean_values(root, fw):
    changed = False
    for parent in list(root.iter()):
        for child in list(parent):
            name = child.get("name") or ""
            drop = child.tag in UNKNOWN_TAGS
            if name.startswith("android:") and ("attr", name[8:]) not in fw:
                drop = True
            if not refs_ok(child.text, fw) and child.tag in ("item", "color", "dimen", "string", "integer", "bool", "drawable"):
                drop = True
            if child.tag == "item" and child.get("type") == "macro":
                drop = True
            if drop:
                parent.remove(child)
                changed = True
            elif child.tag == "dimen" and (child.text or "").strip().endswith("%"):
                child.tag = "item"
                child.set("type", "dimen")
                child.set("format", "fraction")
            elif child.tag == "id":
                child.tag = "item"
                child.set("type", "id")
            elif child.tag == "attr" and name.startswith("android:") and parent.tag == "declare-styleable":
                child.attrib.pop("format", None)
    return changed


def clean_xml_file(root, fw):
    changed = False
    for el in root.iter():
        for k in list(el.attrib):
            if not attr_ok(k, fw) or not refs_ok(el.attrib[k], fw):
                del el.attrib[k]
                changed = True
            elif el.attrib[k].startswith("@id/"):
                # aapt v1 takes no forward reference to an id that the same file declares later
                el.attrib[k] = "@+id/" + el.attrib[k][4:]
    return changed


def copy_lib_res(libs, fw):
    dirs = []
    for name, d in libs:
        src = os.path.join(d, "res")
        if not os.path.isdir(src) or not os.listdir(src):
            continue
        dst = os.path.join(LIB_RES, name)
        stamp = dst + ".stamp"
        dirs.append(dst)
        if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(src):
            continue
        shutil.rmtree(dst, ignore_errors=True)
        macros = read_macros(src)
        for sub in os.listdir(src):
            if qualifier_api(sub) > MAX_API:
                continue
            for f in os.listdir(os.path.join(src, sub)):
                sp = os.path.join(src, sub, f)
                dp = os.path.join(dst, sub, f)
                os.makedirs(os.path.dirname(dp), exist_ok=True)
                if not f.endswith(".xml"):
                    shutil.copyfile(sp, dp)
                    continue
                ET.register_namespace("android", ANDROID_NS)
                register_namespaces(sp)
                text = open(sp, encoding="utf-8").read()
                if "@macro/" in text:
                    text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
                root = ET.fromstring(text)
                tree = ET.ElementTree(root)
                if sub.startswith("values"):
                    clean_values(root, fw)
                else:
                    clean_xml_file(root, fw)
                tree.write(dp, encoding="utf-8", xml_declaration=True)
        open(stamp, "w").close()
    return dirs


def read_macros(res):
    """<macro name="x">value</macro> of a library, resolved to values aapt v1 understands."""
    macros = {}
    for sub in os.listdir(res):
        if sub.startswith("values"):
            for f in os.listdir(os.path.join(res, sub)):
                if f.endswith(".xml"):
                    for el in ET.parse(os.path.join(res, sub, f)).getroot().iter("macro"):
                        macros[el.get("name")] = (el.text or "").strip()
    for _ in range(5):
        for k, v in macros.items():
            m = re.match(r"@macro/([A-Za-z0-9_.]+)$", v)
            if m and m.group(1) in macros:
                macros[k] = macros[m.group(1)]
    return macros


def register_namespaces(path):
    for _, (prefix, uri) in ET.iterparse(path, events=["start-ns"]):
        if prefix and not re.match(r"ns\d+$", prefix):
            ET.register_namespace(prefix, uri)


# ---- manifests ---------------------------------------------------------------------------------
def lib_package(d):
    mf = os.path.join(d, "AndroidManifest.xml")
    if not os.path.exists(mf):
        return None
    return ET.parse(mf).getroot().get("package")


def placeholders():
    """Values for the libraries' manifest placeholders (Gradle's manifestPlaceholders)."""
    values = {"applicationId": APP_PACKAGE}
    strings = os.path.join(APP_RES, "values", "strings.xml")
    if os.path.exists(strings):
        for el in ET.parse(strings).getroot().iter("string"):
            if el.get("name") == "com_auth0_domain":
                values["auth0Domain"] = el.text or ""
            elif el.get("name") == "com_auth0_scheme":
                values["auth0Scheme"] = el.text or ""
    return values


def merge_manifests(libs):
    ET.register_namespace("android", ANDROID_NS)
    ET.register_namespace("tools", "http://schemas.android.com/tools")
    tree = ET.parse(APP_MANIFEST)
    root = tree.getroot()
    app = root.find("application")
    key = "{%s}name" % ANDROID_NS
    have = {(c.tag, c.get(key)): c for c in app}
    perms = {c.get(key) for c in root if c.tag == "uses-permission"}
    for _, d in libs:
        mf = os.path.join(d, "AndroidManifest.xml")
        if not os.path.exists(mf):
            continue
        text = open(mf, encoding="utf-8").read()
        for k, v in placeholders().items():
            text = text.replace("${%s}" % k, v)
        lroot = ET.fromstring(text)
        for c in lroot:
            if c.tag == "uses-permission" and c.get(key) not in perms:
                perms.add(c.get(key))
                root.insert(0, c)
        lapp = lroot.find("application")
        if lapp is None:
            continue
        for c in lapp:
            k = (c.tag, c.get(key))
            if k in have:
                names = {(g.tag, g.get(key)) for g in have[k]}
                for g in c:
                    if (g.tag, g.get(key)) not in names:
                        have[k].append(g)
            else:
                have[k] = c
                app.append(c)
    out = os.path.join(BUILD, "AndroidManifest.xml")
    tree.write(out, encoding="utf-8", xml_declaration=True)
    return out


# ---- R classes ---------------------------------------------------------------------------------
def read_symbols(path):
    ints, arrays = {}, {}
    for line in open(path, encoding="utf-8"):
        p = line.split(None, 3)
        if len(p) < 4:
            continue
        if p[0] == "int":
            ints[(p[1], p[2])] = int(p[3].strip(), 0)
        elif p[0] == "int[]":
            body = p[3].strip().strip("{}").strip()
            arrays[p[2]] = [int(x.strip(), 0) for x in body.split(",") if x.strip()]
    return ints, arrays


def library_r(package, rtxt, merged, android_ids):
    """R.java of a library from its R.txt, with the merged table's ids."""
    lines = [l.split(None, 3) for l in open(rtxt, encoding="utf-8") if l.strip()]
    types = {}
    styleables = {}
    for p in lines:
        if len(p) < 3:
            continue
        if p[0] == "int[]":
            styleables.setdefault(p[2], [])
        elif p[1] == "styleable":
            types.setdefault("styleable", [])
        else:
            types.setdefault(p[1], []).append(p[2])
    for p in lines:
        if len(p) >= 3 and p[0] == "int" and p[1] == "styleable":
            for s in sorted(styleables, key=len, reverse=True):
                if p[2].startswith(s + "_"):
                    styleables[s].append(p[2][len(s) + 1:])
                    break
    out = ["package %s;" % package, "", "public final class R {"]
    for t in sorted(types):
        if t == "styleable":
            continue
        out.append("  public static final class %s {" % t)
        for n in types[t]:
            out.append("    public static int %s = 0x%08x;" % (n, merged.get((t, n), 0)))
        out.append("  }")
    if styleables:
        out.append("  public static final class styleable {")
        for s, attrs in sorted(styleables.items()):
            ids = []
            for a in attrs:
                if a.startswith("android_"):
                    v = android_ids.get(("attr", a[8:]), 0)
                else:
                    v = merged.get(("attr", a), 0)
                ids.append((v, a))
            ids.sort(key=lambda x: (x[0] & 0xffffffff))
            out.append("    public static int[] %s = { %s };" % (s, ", ".join("0x%08x" % v for v, _ in ids)))
            for i, (_, a) in enumerate(ids):
                out.append("    public static int %s_%s = %d;" % (s, a, i))
        out.append("  }")
    out.append("}")
    path = os.path.join(GEN, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write("\n".join(out) + "\n")


def write_build_config():
    """de.pelreza.BuildConfig as the Android build writes it, with the app's own build fields."""
    path = os.path.join(GEN, *APP_PACKAGE.split("."), "BuildConfig.java")
    with open(path, "w", encoding="utf-8") as f:
        f.write("""package %s;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "%s";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final de.pelreza.resources.Constants.AppStore APP_STORE = de.pelreza.resources.Constants.AppStore.GOOGLE;
  public static final String APPNEXUS_MEMBER_ID = "0";
}
""" % (APP_PACKAGE, APP_PACKAGE))


def main():
    libs = libraries()
    extract_classes(libs)
    fw = framework_resources()
    lib_dirs = copy_lib_res(libs, fw)
    manifest = merge_manifests(libs)
    os.makedirs(GEN, exist_ok=True)
    symbols = os.path.join(BUILD, "r-symbols")
    os.makedirs(symbols, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", GEN, "-F", os.path.join(BUILD, "resources.ap_"),
           "--output-text-symbols", symbols, "--custom-package", APP_PACKAGE,
           "--extra-packages", ":".join(OWN_MODULE_PACKAGES)]
    if os.path.isdir(APP_RES):
        cmd += ["-S", APP_RES]
    if os.path.isdir(APP_ASSETS):
        cmd += ["-A", APP_ASSETS]
    for d in lib_dirs:
        cmd += ["-S", d]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    write_build_config()
    merged, _ = read_symbols(os.path.join(symbols, "R.txt"))
    android_ids = android_r_ints()
    for name, d in libs:
        pkg = lib_package(d)
        rtxt = os.path.join(d, "R.txt")
        if pkg and pkg != APP_PACKAGE and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            library_r(pkg, rtxt, merged, android_ids)
    tc = os.path.join(BUILD, "test-classes", "com", "android", "tools")
    os.makedirs(tc, exist_ok=True)
    with open(os.path.join(tc, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_resource_apk=%s\n" % os.path.join(BUILD, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


main()
