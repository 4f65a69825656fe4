#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, generate-sources).

Maven leaves AARs off the class path, so this unpacks each AAR that
maven-dependency-plugin copied to target/aars (classes.jar and libs/*.jar into
target/classes, or target/test-classes for test-scope AARs; res/ for aapt),
unpacks the numberpicker apklib (sources + res, compiled with the app), runs
Debian's aapt over src/main/res and the libraries' res to make R and the
resource package Robolectric reads, writes an R class per library package
holding its own symbols with the app's values.
usage: android-prepare.py <basedir> <build dir> <framework-res.apk>
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base, target, framework = sys.argv[1:4]
aars = os.path.join(target, "aars")
unpacked = os.path.join(target, "aar-res")
stamp_dir = os.path.join(target, "aar-stamps")
os.makedirs(stamp_dir, exist_ok=True)


def unzip_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for n in z.namelist():
            if n.endswith("/") or n.startswith("META-INF/"):
                continue
            z.extract(n, dest)


libs = []  # (package, res dir, R.txt)
for scope in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
    for f in sorted(os.listdir(os.path.join(aars, scope))):
        path = os.path.join(aars, scope, f)
        name = f.rsplit(".", 1)[0]
        out = os.path.join(unpacked, name)
        classes = os.path.join(target, "test-classes" if scope == "test" else "classes")
        stamp = os.path.join(stamp_dir, name + "." + scope)
        fresh = not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(path) \
            or not os.path.isdir(classes)
        with zipfile.ZipFile(path) as z:
            names = z.namelist()
            if f.endswith(".apklib"):
                dest = os.path.join(target, "apklib", "numberpicker")
                if fresh:
                    shutil.rmtree(dest, ignore_errors=True)
                    z.extractall(dest)
                libs.append(("net.simonvt.numberpicker", os.path.join(dest, "res"), None))
                open(stamp, "w").close()
                continue
            if fresh:
                shutil.rmtree(out, ignore_errors=True)
                os.makedirs(out)
                for n in names:
                    if n.startswith("res/") or n in ("R.txt", "AndroidManifest.xml"):
                        z.extract(n, out)
                os.makedirs(classes, exist_ok=True)
                for n in names:
                    if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                        unzip_jar(z.read(n), classes)
                open(stamp, "w").close()
        manifest = os.path.join(out, "AndroidManifest.xml")
        pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        rtxt = os.path.join(out, "R.txt")
        res = os.path.join(out, "res")
        if os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0:
            libs.append((pkg, res if os.path.isdir(res) else None, rtxt))
        elif os.path.isdir(res) and os.listdir(res):
            libs.append((pkg, res, None))

# aapt: the app's res first (the first -S wins), then each library's
gen = os.path.join(target, "generated-sources", "r")
android = os.path.join(target, "android")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
os.makedirs(android, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
       "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", framework,
       "-S", os.path.join(base, "src/main/res")]
for pkg, res, _ in libs:
    if res and os.path.isdir(res):
        cmd += ["-S", res]
assets = os.path.join(base, "src/main/assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
cmd += ["-J", gen, "--output-text-symbols", android, "-F", os.path.join(android, "resources.ap_")]
subprocess.run(cmd, check=True)
# the committed com/privovik/sts/Manifest.java stays: drop aapt's
for m in glob.glob(os.path.join(gen, "**", "Manifest.java"), recursive=True):
    os.remove(m)

# R per library package: its own symbols, the app's values
values = {}
for line in open(os.path.join(android, "R.txt"), encoding="utf-8"):
    kind, typ, name, value = line.rstrip("\n").split(" ", 3)
    values[(typ, name)] = (kind, value)
done = {"com.privovik.sts"}
for pkg, _, rtxt in libs:
    if pkg in done:
        continue
    done.add(pkg)
    by_type = {}
    if rtxt:
        for line in open(rtxt, encoding="utf-8"):
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) == 4 and (parts[1], parts[2]) in values:
                by_type.setdefault(parts[1], []).append(parts[2])
    else:  # no R.txt (the apklib): every symbol of its namespace in the app's R
        for (typ, name) in values:
            if name.startswith("np__") or name.startswith("NumberPicker") or name == "numberPickerStyle":
                by_type.setdefault(typ, []).append(name)
    out = ["package %s;\n\npublic final class R {" % pkg]
    for typ in sorted(by_type):
        out.append("  public static final class %s {" % typ)
        for name in by_type[typ]:
            kind, value = values[(typ, name)]
            if kind == "int[]":
                out.append("    public static final int[] %s = %s;" % (name, value))
            else:
                out.append("    public static final int %s = %s;" % (name, value))
        out.append("  }")
    out.append("}\n")
    d = os.path.join(gen, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w", encoding="utf-8").write("\n".join(out))
