#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): prepares what Maven can't do for an Android project.

1. Unpacks every AAR of the build (target/aars-*.txt, written by maven-dependency-plugin) and puts the
   classes of its classes.jar and libs/*.jar into target/classes (test AARs: target/test-classes),
   so that they are on the compile and test class path.
2. Lays out target/included-sources: src/main/java less the files named in build-excluded.txt.
3. Patches the AARs' res/ for Debian's aapt (v1) and links them with src/main/res and
   src/main/AndroidManifest.xml into R.java for the app, the feature packages and every library
   package, and into a resource APK that Robolectric reads (com/android/tools/test_config.properties).

usage: prepare.py BASEDIR TARGETDIR
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.telravia.mobile"
EXTRA_PACKAGES = ["com.telravia.mobile.features.chats.presentation",
                  "com.telravia.mobile.features.banners.presentation.common"]

base, target = sys.argv[1], sys.argv[2]


def read_list(path):
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p]


def aar_name(path):
    # ~/.m2/repository/<group path>/<artifact>/<version>/<artifact>-<version>.aar
    return os.path.basename(path)[:-len(".aar")]


def unpack_aars():
    compile_aars = read_list(os.path.join(target, "aars-compile.txt"))
    test_aars = [a for a in read_list(os.path.join(target, "aars-test.txt")) if a not in compile_aars]
    out = []
    for aars, classes in ((compile_aars, "classes"), (test_aars, "test-classes")):
        classes_dir = os.path.join(target, classes)
        os.makedirs(classes_dir, exist_ok=True)
        for aar in aars:
            dest = os.path.join(target, "aars", aar_name(aar))
            stamp = os.path.join(dest, ".unpacked")
            if not os.path.exists(stamp):
                shutil.rmtree(dest, ignore_errors=True)
                with zipfile.ZipFile(aar) as z:
                    z.extractall(dest)
                open(stamp, "w").close()
            jars = [os.path.join(dest, "classes.jar")]
            libs = os.path.join(dest, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for info in z.infolist():
                            # Kotlin finds an AAR's top-level functions through its META-INF/*.kotlin_module.
                            if (info.filename.endswith(".class") and not info.filename.startswith("META-INF/")) \
                                    or info.filename.endswith(".kotlin_module"):
                                z.extract(info, classes_dir)
            if classes == "classes":
                out.append(dest)
    return out


def lay_out_sources():
    src = os.path.join(base, "src", "main", "java")
    excluded_file = os.path.join(base, "build-excluded.txt")
    excluded = set()
    if os.path.exists(excluded_file):
        for line in open(excluded_file, encoding="utf-8"):
            line = line.split("#", 1)[0].strip()
            if line:
                excluded.add(line)
    dest = os.path.join(target, "included-sources")
    shutil.rmtree(dest, ignore_errors=True)
    for root, _, files in os.walk(src):
        for f in files:
            path = os.path.join(root, f)
            rel = os.path.relpath(path, base)
            if rel in excluded:
                continue
            link = os.path.join(dest, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(link), exist_ok=True)
            os.symlink(path, link)


def patch_res(aar_dirs):
    """Copies each AAR's res/ and patches what aapt v1 can't read (see README, 'Resources')."""
    out = os.path.join(target, "aar-res")
    shutil.rmtree(out, ignore_errors=True)
    res_dirs, packages = [], []
    for aar in aar_dirs:
        manifest = os.path.join(aar, "AndroidManifest.xml")
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
        res = os.path.join(aar, "res")
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        dest = os.path.join(out, os.path.basename(aar), "res")
        shutil.copytree(res, dest)
        ids = set()
        for q in list(os.listdir(dest)):
            if re.search(r"-v3[0-9]\b", q):
                shutil.rmtree(os.path.join(dest, q))
                continue
            for f in os.listdir(os.path.join(dest, q)):
                p = os.path.join(dest, q, f)
                if not f.endswith(".xml"):
                    continue
                t = open(p, encoding="utf-8").read()
                o = t
                t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
                t = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', t)
                t = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", t)
                t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%p?)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
                ids |= set(re.findall(r"@\+id/([\w.]+)", t))
                if t != o:
                    open(p, "w", encoding="utf-8").write(t)
        if ids:
            os.makedirs(os.path.join(dest, "values"), exist_ok=True)
            with open(os.path.join(dest, "values", "zz_declared_ids.xml"), "w") as f:
                f.write("<resources>\n" + "".join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")
        res_dirs.append(dest)
    return res_dirs, packages


def merge_assets(aar_dirs):
    dest = os.path.join(target, "merged-assets")
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    for d in [os.path.join(base, "src", "main", "assets")] + [os.path.join(a, "assets") for a in aar_dirs]:
        if os.path.isdir(d):
            shutil.copytree(d, dest, dirs_exist_ok=True)
    return dest


def fix_core_lstar(gen):
    """aapt v1 knows no android:lStar (API 31); androidx.core reads R.styleable.ColorStateListItem_android_lStar."""
    path = os.path.join(gen, "androidx", "core", "R.java")
    if not os.path.exists(path):
        return
    t = open(path, encoding="utf-8").read()
    if "ColorStateListItem_android_lStar" in t:
        return
    m = re.search(r"public static final int\[\] ColorStateListItem\s*=\s*\{([^}]*)\};", t)
    values = [v.strip() for v in m.group(1).split(",") if v.strip()]
    framework = [v for v in values if v.lower().startswith("0x0101")]
    idx = len(framework)
    new_values = framework + ["0x01010647"] + values[idx:]
    t = t.replace(m.group(0), "public static final int[] ColorStateListItem = {\n" + ", ".join(new_values) + "\n};")

    def shift(mm):
        name, val = mm.group(1), int(mm.group(2))
        return f"public static final int ColorStateListItem_{name} = {val + 1 if val >= idx else val};"
    t = re.sub(r"public static final int ColorStateListItem_(\w+)\s*=\s*(\d+);", shift, t)
    t = t.replace("public static final int ColorStateListItem_android_alpha =",
                  f"public static final int ColorStateListItem_android_lStar = {idx};\n        public static final int ColorStateListItem_android_alpha =")
    open(path, "w", encoding="utf-8").write(t)


def link(aar_dirs):
    res_dirs, packages = patch_res(aar_dirs)
    assets = merge_assets(aar_dirs)
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, "resources.ap_")
    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", gen, "-F", apk, "-A", assets,
           "--extra-packages", ":".join(EXTRA_PACKAGES + [p for p in packages if p != APP_PACKAGE])]
    app_res = os.path.join(base, "src", "main", "res")
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    for d in res_dirs:
        cmd += ["-S", d]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    fix_core_lstar(gen)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={apk}\n")
        f.write(f"android_merged_manifest={manifest}\n")
        f.write(f"android_merged_assets={assets}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    aars = unpack_aars()
    lay_out_sources()
    link(aars)
