#!/usr/bin/env python3
"""Build step run by build/prepare (see its pom.xml) after it copies the AARs to target/aar-files:
- copies src/main/java, less the files named in excluded-sources.txt, to target/build-src;
- unzips every AAR (build/app puts each classes.jar on the class path);
- runs Debian's aapt over src/main/res and each AAR's res: R classes for the app and every
  library package, and the resource apk that Robolectric loads (test_config.properties)."""
import glob, os, re, shutil, subprocess, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
AARS = os.path.join(T, "aars")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.dorvobex.iptv.lite"
# Packages of the project's own that import an R of their own (src/main/res feeds them too).
OWN_PACKAGES = ["com.jaldevan.android.vlcplayer"]


def excluded():
    out = set()
    with open(os.path.join(ROOT, "excluded-sources.txt")) as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith("#"):
                out.add(line.split()[0])
    return out


def copy_sources():
    src, dst, skip = os.path.join(ROOT, "src/main/java"), os.path.join(T, "build-src"), excluded()
    wanted = set()
    for d, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(d, name), ROOT)
            if rel not in skip:
                wanted.add(os.path.relpath(os.path.join(d, name), src))
    for d, _, files in os.walk(dst):
        for name in files:
            rel = os.path.relpath(os.path.join(d, name), dst)
            if rel not in wanted:
                os.remove(os.path.join(dst, rel))
    for rel in wanted:
        a, b = os.path.join(src, rel), os.path.join(dst, rel)
        if not os.path.exists(b) or os.path.getmtime(a) > os.path.getmtime(b):
            os.makedirs(os.path.dirname(b), exist_ok=True)
            shutil.copy2(a, b)


def libraries():
    return sorted(d for d in glob.glob(os.path.join(AARS, "*")) if os.path.isdir(d))


def unpack_aars():
    """Unzips each AAR that build/prepare copied to target/aar-files into target/aars/NAME."""
    for aar in glob.glob(os.path.join(T, "aar-files", "*.aar")):
        out = os.path.join(AARS, os.path.basename(aar)[:-4])
        if os.path.exists(out) and os.path.getmtime(out) >= os.path.getmtime(aar):
            continue
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out, [n for n in z.namelist() if not n.startswith("jni/")])


def fix_library_res(lib):
    """aapt v1 rejects a format on a framework attr and <id name=.../> in values: rewrite both."""
    for path in glob.glob(os.path.join(lib, "res", "values*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        fixed = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
        fixed = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", fixed)
        fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', fixed)
        for attr in NEWER_ATTRS:  # not in the API 29 framework: dropped, aliased in R (alias_newer_attrs)
            fixed = fixed.replace(f'<attr name="android:{attr}"/>', "")
        if fixed != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(fixed)


NEWER_ATTRS = ["lStar"]


def alias_newer_attrs(gen):
    """Points STYLEABLE_android_ATTR at STYLEABLE_ATTR for each attr dropped by fix_library_res."""
    for path in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        text = open(path, encoding="utf-8").read()
        for attr in NEWER_ATTRS:
            text = re.sub(r"( *)public static (final )?int (\w+)_%s = (\d+);" % attr,
                          lambda m: m.group(0) + "\n%spublic static %sint %s_android_%s = %s;" % (m.group(1), m.group(2) or "", m.group(3), attr, m.group(4)), text)
        open(path, "w", encoding="utf-8").write(text)


def run_aapt():
    gen, apk = os.path.join(T, "generated-sources", "r"), os.path.join(T, "resources.ap_")
    args = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
            "-I", FRAMEWORK, "-S", os.path.join(ROOT, "src/main/res")]
    packages = list(OWN_PACKAGES)
    for lib in libraries():
        manifest = os.path.join(lib, "AndroidManifest.xml")
        if not os.path.exists(manifest):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        if package != APP_PACKAGE and package not in packages:
            packages.append(package)
        if os.path.isdir(os.path.join(lib, "res")) and os.listdir(os.path.join(lib, "res")):
            fix_library_res(lib)
            args += ["-S", os.path.join(lib, "res")]
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    args += ["--extra-packages", ":".join(packages), "-J", gen, "-F", apk]
    subprocess.run(args, check=True)
    alias_newer_attrs(gen)
    conf = os.path.join(T, "test-config", "com", "android", "tools")
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n"
                f"android_resource_apk={apk}\nandroid_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    copy_sources()
    unpack_aars()
    run_aapt()
