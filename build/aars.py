"""Unpacks the AARs that Maven copied to target/aars: their classes (classes.jar and libs/*.jar) into target/classes,
where both compilers and the tests see them (with the Kotlin module files that make their top-level functions
visible), and their res/, AndroidManifest.xml and R.txt into target/aar/<name>/."""
import io, os, sys, zipfile

target = sys.argv[1] if len(sys.argv) > 1 else "target"
classes = os.path.join(target, "classes")
for name in sorted(os.listdir(os.path.join(target, "aars"))):
    out = os.path.join(target, "aar", name[:-4])
    if os.path.isdir(out):
        continue
    with zipfile.ZipFile(os.path.join(target, "aars", name)) as aar:
        for entry in aar.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    jar.extractall(classes, [e for e in jar.namelist()
                                         if not e.startswith("META-INF/") or e.endswith(".kotlin_module")])
            elif entry.startswith("res/") or entry in ("AndroidManifest.xml", "R.txt"):
                aar.extract(entry, out)
    os.makedirs(out, exist_ok=True)
