#!/usr/bin/env python3
"""Build step: app + AAR resources -> R.java sources and a resource package for Robolectric.

Run from the project root: python3 build/resources.py [AAR_DIR]   (default target/aar)
AAR_DIR holds one folder per AAR with its unpacked res/, AndroidManifest.xml and R.txt.
Debian's aapt (v1) can't read some modern AAR resources, so each AAR's res is copied to
target/aar-res/<name> and cleaned of what aapt rejects; then aapt writes
target/generated-sources/r (R.java for the app, every AAR package and the extra R packages
the app code imports) and target/resources.ap_, and Robolectric's test_config.properties.
"""
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET

AAPT = "/usr/bin/aapt"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.brarivia.brarivia"
# R packages the app code imports besides its own (they get the same fields as the app's R).
EXTRA_APP_R = ["com.brarivia.designsystem", "res"]
ANDROID = "http://schemas.android.com/apk/res/android"
for prefix, uri in [("android", ANDROID), ("app", "http://schemas.android.com/apk/res-auto"),
                    ("tools", "http://schemas.android.com/tools"),
                    ("aapt", "http://schemas.android.com/aapt")]:
    ET.register_namespace(prefix, uri)

FRAMEWORK_REF = re.compile(r"[@?]\*?\+?android:(?:(\w+)/)?([\w.]+)")
LOCAL_REF = re.compile(r"(?:@(\w+)/|\?(?:attr/)?)([\w.]+)")
# android.R.attr ids newer than API 29 whose styleable entries library code reads (ColorStateListItem_android_lStar)
NEWER_FRAMEWORK_ATTRS = {"lStar": 0x01010647}
VALUE_TYPES = {"string": "string", "color": "color", "dimen": "dimen", "bool": "bool",
               "integer": "integer", "style": "style", "attr": "attr", "plurals": "plurals",
               "array": "array", "string-array": "array", "integer-array": "array",
               "fraction": "fraction", "drawable": "drawable"}


def framework_public():
    """Public resources of the framework aapt links against, as {"attr/name", "color/name", ...}."""
    out = subprocess.run([AAPT, "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    found = re.findall(r"spec resource 0x\w+ android:(\w+/[\w.]+): flags=0x(\w+)", out)
    return {name for name, flags in found if int(flags, 16) & 0x40000000}


def value_key(el):
    """'type/name' that a top-level values element defines (None for ids and others)."""
    kind = el.get("type") if el.tag == "item" else VALUE_TYPES.get(el.tag)
    return kind + "/" + el.get("name", "") if kind and kind != "id" else None


class Sanitizer:
    """Drops from copied AAR res trees only what aapt v1 can't read."""

    def __init__(self, public):
        self.public = public
        self.defined = set()      # "type/name" defined by any res dir (any configuration)
        self.files = {}           # path -> parsed root, for the second pass
        self.dropped = set()      # (styleable, framework attr) pairs taken out of declare-styleables
        self.extra = set()        # res dirs that are read for definitions but not cleaned (the app's)

    def known(self, text):
        """False if text references a resource aapt won't find."""
        text = text or ""
        for kind, name in FRAMEWORK_REF.findall(text):
            if (kind or "attr") + "/" + name not in self.public:
                return False
        if "android:" in text or not text.lstrip().startswith(("@", "?")) or "@+id/" in text:
            return True
        for kind, name in LOCAL_REF.findall(text.strip()):
            kind = kind or "attr"
            if kind not in ("id", "null", "empty") and kind + "/" + name not in self.defined:
                return False
        return True

    def framework_name_ok(self, name):
        return not name.startswith("android:") or "attr/" + name[8:] in self.public

    def clean_element(self, el):
        """Drops attributes and leaf children that aapt can't resolve."""
        changed = False
        for key, value in list(el.attrib.items()):
            if (key.startswith("{%s}" % ANDROID) and "attr/" + key.split("}")[1] not in self.public) \
                    or not self.known(value):
                del el.attrib[key]
                changed = True
        for child in list(el):
            if len(child) == 0 and not self.known(child.text):
                el.remove(child)
                changed = True
            else:
                changed |= self.clean_element(child)
        return changed

    def clean_values(self, root):
        changed = False
        for el in list(root):
            if el.tag == "macro" or not self.framework_name_ok(el.get("name", "")) \
                    or (el.tag != "style" and len(el) == 0 and not self.known(el.text)):
                root.remove(el)
                changed = True
            elif el.tag == "declare-styleable":
                seen = set()
                for attr in list(el):
                    name = attr.get("name", "")
                    if name in seen or not self.framework_name_ok(name):
                        if name not in seen:
                            self.dropped.add((el.get("name"), name[8:]))
                        el.remove(attr)
                        changed = True
                    elif name.startswith("android:") and "format" in attr.attrib:
                        del attr.attrib["format"]     # a framework attr can't be redefined
                        changed = True
                    seen.add(name)
            elif el.tag == "style":
                for item in list(el):
                    if not self.framework_name_ok(item.get("name", "")) or not self.known(item.text):
                        el.remove(item)
                        changed = True
                if not self.known(el.get("parent")):
                    del el.attrib["parent"]
                    changed = True
            else:
                changed |= self.clean_element(el)
        return changed

    def copy(self, src, dst):
        """Copies one AAR res tree, fixing what aapt1 reads differently (ids, macros, fractions)."""
        shutil.rmtree(dst, ignore_errors=True)
        shutil.copytree(src, dst)
        macros = {}
        for vdir in [d for d in os.listdir(dst) if d.startswith("values")]:
            for f in os.listdir(os.path.join(dst, vdir)):
                text = open(os.path.join(dst, vdir, f), encoding="utf-8").read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
        for dirpath, _, files in os.walk(dst):
            for f in [f for f in files if f.endswith(".xml")]:
                path = os.path.join(dirpath, f)
                text = open(path, encoding="utf-8").read()
                for name, value in macros.items():     # @macro/x -> the macro's value
                    text = re.sub(r"@macro/%s\b" % re.escape(name), lambda m, v=value.strip(): v, text)
                if os.path.basename(dirpath).startswith("values"):
                    text = re.sub(r"<id (name=\"[^\"]+\")\s*/>", r'<item type="id" \1/>', text)
                    text = re.sub(r"<dimen (name=\"[^\"]+\")>([^<]*%)</dimen>",
                                  r'<item type="dimen" format="fraction" \1>\2</item>', text)
                else:
                    text = text.replace('"@id/', '"@+id/')  # aapt1 can't see ids defined later
                open(path, "w", encoding="utf-8").write(text)
                self.files[path] = ET.fromstring(text.encode("utf-8"))

    def collect(self, res_dir):
        """Records what a res dir defines (file resources and values)."""
        for sub in os.listdir(res_dir):
            kind = sub.split("-")[0]
            for f in os.listdir(os.path.join(res_dir, sub)):
                path = os.path.join(res_dir, sub, f)
                if kind != "values":
                    self.defined.add(kind + "/" + f.split(".")[0])
                    continue
                root = self.files[path] if path in self.files else ET.parse(path).getroot()
                for el in root:
                    key = value_key(el)
                    if key:
                        self.defined.add(key)
                    for attr in el.iter("attr") if el.tag == "declare-styleable" else []:
                        self.defined.add("attr/" + attr.get("name", ""))

    def clean(self):
        """Drops unreadable entries until nothing more depends on a dropped one."""
        dirty = set()
        while True:
            changed = False
            for path, root in self.files.items():
                values = os.path.basename(os.path.dirname(path)).startswith("values")
                if self.clean_values(root) if values else self.clean_element(root):
                    dirty.add(path)
                    changed = True
            if not changed:
                break
            self.defined = set()
            for res in {os.path.dirname(os.path.dirname(p)) for p in self.files} | self.extra:
                self.collect(res)
        for path in dirty:
            ET.ElementTree(self.files[path]).write(path, encoding="utf-8", xml_declaration=True)


def add_newer_framework_attrs(java, dropped):
    """Puts back styleable entries for framework attrs aapt1 doesn't know, as library code reads them."""
    for styleable, attr in sorted(dropped):
        m = re.search(r"(public static final int\[\] %s = \{)([^}]*)\}" % styleable, java)
        if attr not in NEWER_FRAMEWORK_ATTRS or not m or " %s_android_%s " % (styleable, attr) in java:
            continue
        ids = [int(x, 16) for x in re.findall(r"0x\w+", m.group(2))]
        pos = sum(1 for i in ids if i < NEWER_FRAMEWORK_ATTRS[attr])
        ids.insert(pos, NEWER_FRAMEWORK_ATTRS[attr])
        java = java[:m.start(2)] + " " + ", ".join("0x%08x" % i for i in ids) + " " + java[m.end(2):]
        java = re.sub(r"(public static final int %s_\w+ = )(\d+);" % styleable,
                      lambda f: f.group(1) + str(int(f.group(2)) + (int(f.group(2)) >= pos)) + ";", java)
        java = java.replace(m.group(1), "public static final int %s_android_%s = %d;\n        %s"
                            % (styleable, attr, pos, m.group(1)), 1)
    return java


def main():
    aar_dir = sys.argv[1] if len(sys.argv) > 1 else "target/aar"
    root = os.getcwd()
    target = os.path.join(root, "target")
    app_res = os.path.join(root, "src", "main", "res")
    sanitizer = Sanitizer(framework_public())
    res_dirs, packages = [app_res], []
    for name in sorted(os.listdir(aar_dir)):
        aar = os.path.join(aar_dir, name)
        manifest = os.path.join(aar, "AndroidManifest.xml")
        if os.path.exists(manifest):
            pkg = ET.parse(manifest).getroot().get("package")
            if pkg and pkg != APP_PACKAGE and pkg not in packages:
                packages.append(pkg)
        if os.path.isdir(os.path.join(aar, "res")) and os.listdir(os.path.join(aar, "res")):
            res_dirs.append(os.path.join(target, "aar-res", name))
            sanitizer.copy(os.path.join(aar, "res"), res_dirs[-1])
    sanitizer.extra = {app_res}
    for res in res_dirs:
        sanitizer.collect(res)
    sanitizer.clean()

    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = [AAPT, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(root, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(target, "resources.ap_"),
           "--extra-packages", ":".join(packages + EXTRA_APP_R)]
    for res in res_dirs:                        # the app's res first, so it overrides
        cmd += ["-S", res]
    result = subprocess.run(cmd)
    if result.returncode != 0:
        sys.exit("aapt failed (exit %d)" % result.returncode)
    for dirpath, _, files in os.walk(gen):
        if "R.java" in files:
            path = os.path.join(dirpath, "R.java")
            java = open(path, encoding="utf-8").read()
            fixed = add_newer_framework_attrs(java, sanitizer.dropped)
            if fixed != java:
                open(path, "w", encoding="utf-8").write(fixed)

    props = os.path.join(target, "classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(props), exist_ok=True)
    with open(props, "w") as out:             # the keys Robolectric's DefaultManifestFactory reads
        out.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        out.write("android_merged_manifest=%s\n"
                  % os.path.join(root, "src", "main", "AndroidManifest.xml"))
        out.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
