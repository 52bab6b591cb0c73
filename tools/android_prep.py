#!/usr/bin/env python3
"""Prepares the Android side of the Maven build (run at generate-sources).

1. Unpacks each AAR that maven-dependency-plugin copied to target/aars/<scope>/ and puts its
   classes (classes.jar, libs/*.jar) into target/classes (test scope: target/test-classes).
2. Rewrites each AAR's res/ so that Debian's aapt v1 accepts it, links the app's res with every
   AAR res as an overlay, writes the app's R.java and one R.java per library package.
3. Writes com/android/tools/test_config.properties for Robolectric.
Usage: python3 tools/android_prep.py <basedir> <framework-res.apk> <build dir>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP_PACKAGE = 'com.zallenia.color.call.wallpaper.cool'
# styleable attrs newer than the framework-res.apk aapt links against: name -> API 35 id
NEW_ANDROID_ATTRS = {'lStar': 0x01010647}
ANDROID_NS = 'http://schemas.android.com/apk/res/android'


def framework_symbols(apk):
    out = subprocess.run(['aapt', 'd', 'resources', apk], capture_output=True, text=True, check=True).stdout
    public = set()
    for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:(\w+)/(\S+): flags=0x([0-9a-f]+)', out):
        if int(m.group(3), 16) & 0x40000000:
            public.add((m.group(1), m.group(2)))
    return public


def unpack(target, scope, aar):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(target, 'aar', name)
    classes = os.path.join(target, 'test-classes' if scope == 'test' else 'classes')
    # the stamp lives beside the extracted classes, so a cleaned classes folder is filled again
    stamp = os.path.join(classes, '.aar', name)
    if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        jars = [os.path.join(dest, 'classes.jar')]
        libs = os.path.join(dest, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for info in z.infolist():
                        entry = info.filename
                        # classes, and the Kotlin module files that list top-level functions
                        if (entry.endswith('.class') and not entry.startswith('META-INF/')) or (
                                entry.startswith('META-INF/') and entry.endswith('.kotlin_module')):
                            z.extract(info, classes)
        os.makedirs(os.path.dirname(stamp), exist_ok=True)
        open(stamp, 'w').close()
    return name, dest


class ResFixer:
    def __init__(self, public):
        self.public = public
        self.attrs = {n for t, n in public if t == 'attr'}
        self.macros = {}
        self.removed_styleable = []  # (styleable, attr)

    def collect_macros(self, res):
        for d in os.listdir(res):
            if d.startswith('values'):
                for f in os.listdir(os.path.join(res, d)):
                    text = open(os.path.join(res, d, f), encoding='utf-8').read()
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                        self.macros[m.group(1)] = m.group(2).strip()

    def android_ref(self, m):
        kind, name = m.group(1), m.group(2)
        if (kind, name) in self.public:
            return m.group(0)
        if kind == 'color' and name.startswith('system_'):
            return '#FF808080'
        raise SystemExit(f'unknown framework resource @android:{kind}/{name}')

    def fix_values(self, text):
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
        text = re.sub(r'<attr format="\w+" name="(android:\w+)"\s*/>', r'<attr name="\1"/>', text)

        def styleable(m):
            body = m.group(2)

            def attr(a):
                if a.group(1) in self.attrs:
                    return a.group(0)
                if a.group(1) in NEW_ANDROID_ATTRS:
                    self.removed_styleable.append((m.group(1), a.group(1)))
                    return ''
                raise SystemExit(f'styleable {m.group(1)}: add android:{a.group(1)} to NEW_ANDROID_ATTRS')
            return '<declare-styleable name="%s">%s</declare-styleable>' % (
                m.group(1), re.sub(r'<attr name="android:(\w+)"\s*/>', attr, body))
        return re.sub(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', styleable, text, flags=re.S)

    def fix_xml(self, text):
        text = re.sub(r'android:lStar=', 'app:lStar=', text)
        if 'app:' in text and 'xmlns:app=' not in text:
            text = re.sub(r'(<[\w.]+)', r'\1 xmlns:app="http://schemas.android.com/apk/res-auto"', text, count=1)
        return re.sub(r'@id/', '@+id/', text)

    def fix(self, src, dst):
        shutil.rmtree(dst, ignore_errors=True)
        for d in sorted(os.listdir(src)):
            os.makedirs(os.path.join(dst, d), exist_ok=True)
            for f in os.listdir(os.path.join(src, d)):
                s, t = os.path.join(src, d, f), os.path.join(dst, d, f)
                if not f.endswith('.xml'):
                    shutil.copyfile(s, t)
                    continue
                text = open(s, encoding='utf-8').read()
                if '@macro/' in text:
                    text = re.sub(r'@macro/([\w.]+)', lambda m: self.macros[m.group(1)], text)
                text = self.fix_values(text) if d.startswith('values') else self.fix_xml(text)
                text = re.sub(r'@android:(\w+)/([\w.]+)', self.android_ref, text)
                open(t, 'w', encoding='utf-8').write(text)


def read_symbols(path):
    rows = []
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            rows.append(parts)
    return rows


def library_r(package, rows, merged, removed, out_root):
    """R.java holding only the library's own symbols, with the merged values."""
    lines = []
    types = {}
    for kind, rtype, name, _ in rows:
        types.setdefault(rtype, []).append((kind, name))
    for rtype in sorted(types):
        body = []
        for kind, name in types[rtype]:
            key = (rtype, name)
            if key not in merged:
                continue
            mkind, value = merged[key]
            if rtype == 'styleable' and mkind == 'int[]':
                ids = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', value)]
                attrs = [a for (i, a) in sorted(merged[('styleable-attrs', name)])]
                for styleable, attr in removed:
                    if styleable == name and 'android_' + attr not in attrs:
                        ids.append(NEW_ANDROID_ATTRS[attr])
                        attrs.append('android_' + attr)
                pairs = sorted(zip(ids, attrs))
                body.append('    public static final int[] %s = { %s };' % (
                    name, ', '.join('0x%08x' % i for i, _ in pairs)))
                for idx, (_, a) in enumerate(pairs):
                    body.append('    public static final int %s_%s = %d;' % (name, a, idx))
            elif rtype != 'styleable':
                body.append('    public static final %s %s = %s;' % (mkind, name, value))
        if body:
            lines.append('  public static final class %s {\n%s\n  }' % (rtype, '\n'.join(body)))
    path = os.path.join(out_root, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write('package %s;\n\npublic final class R {\n%s\n}\n' % (package, '\n'.join(lines)))


def merged_symbols(path):
    merged = {}
    current = None
    for kind, rtype, name, value in read_symbols(path):
        value = value.strip()
        if rtype == 'styleable' and kind == 'int':
            # index entries follow their array in R.txt: Styleable_attr
            merged[('styleable-attrs', current)].append((int(value), name[len(current) + 1:]))
            continue
        merged[(rtype, name)] = (kind, value)
        if rtype == 'styleable':
            current = name
            merged[('styleable-attrs', name)] = []
    return merged


def main(basedir, framework, target):
    public = framework_symbols(framework)
    fixer = ResFixer(public)
    packages = []
    for scope in ('compile', 'runtime', 'test'):
        folder = os.path.join(target, 'aars', scope)
        if not os.path.isdir(folder):
            continue
        for aar in sorted(os.listdir(folder)):
            name, dest = unpack(target, scope, os.path.join(folder, aar))
            if scope != 'test':
                packages.append((name, dest))
    overlays = []
    for name, dest in packages:
        res = os.path.join(dest, 'res')
        if os.path.isdir(res) and os.listdir(res):
            fixer.collect_macros(res)
    for name, dest in packages:
        res = os.path.join(dest, 'res')
        if os.path.isdir(res) and os.listdir(res):
            fixer.fix(res, os.path.join(dest, 'res-aapt'))
            overlays.append(os.path.join(dest, 'res-aapt'))
    gen = os.path.join(target, 'generated-sources', 'android-r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    out = os.path.join(target, 'android')
    os.makedirs(out, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(basedir, 'src', 'main', 'AndroidManifest.xml'), '-I', framework,
           '-J', gen, '--output-text-symbols', out, '-F', os.path.join(out, 'resources.apk'),
           '-S', os.path.join(basedir, 'src', 'main', 'res')]
    for o in overlays:
        cmd += ['-S', o]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode:
        sys.stderr.write(result.stdout + result.stderr)
        raise SystemExit('aapt failed')
    merged = merged_symbols(os.path.join(out, 'R.txt'))
    for name, dest in packages:
        rtxt = os.path.join(dest, 'R.txt')
        if not os.path.exists(rtxt) or not os.path.getsize(rtxt):
            continue
        manifest = open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        library_r(package, read_symbols(rtxt), merged, fixer.removed_styleable, gen)
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(basedir, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(out, 'resources.apk'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    main(os.path.abspath(sys.argv[1]), sys.argv[2], os.path.abspath(sys.argv[3]))
