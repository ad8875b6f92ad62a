#!/usr/bin/env python3
"""Android build step run by Maven (exec-maven-plugin, phase generate-sources).

- target/app-sources: src/main/java and stubs/ minus the files named in build-excluded.txt
  (the one exclusion list, read by both kotlinc and javac through this mirror)
- target/classes, target/test-classes: classes of the compile-scope / test-only AARs
- target/assets: src/main/assets plus the databases built from src/main/sql
- target/generated-sources/r: R.java of the app, of the libraries and of the extra packages (aapt v1)
- target/resources.ap_ and test_config.properties for Robolectric
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
tgt = os.path.join(base, 'target')
FW = os.environ.get('ANDROID_FRAMEWORK_RES', '/usr/share/android-framework-res/framework-res.apk')
APP_PKG = 'com.lorvavia.app'
EXTRA_PKGS = ['com.aldatra.billing', 'com.lorvavia.ads']
MANIFEST = os.path.join(base, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(base, 'src/main/res')
MAX_API = 29  # Debian's framework-res.apk is API 29: drop -v30+ dirs and unknown android: attrs


def mirror_sources():
    excluded = set()
    with open(os.path.join(base, 'build-excluded.txt')) as f:
        for line in f:
            line = line.split('#')[0].strip()
            if line:
                excluded.add(line)
    out = os.path.join(tgt, 'app-sources')
    shutil.rmtree(out, ignore_errors=True)
    for root in ('src/main/java', 'stubs'):
        top = os.path.join(base, root)
        for d, _, files in os.walk(top):
            for name in files:
                src = os.path.join(d, name)
                rel = os.path.relpath(src, base)
                if rel in excluded or not name.endswith(('.kt', '.java')):
                    continue
                dst = os.path.join(out, os.path.relpath(src, top))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy2(src, dst)
    os.makedirs(out, exist_ok=True)


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                with z.open(n) as f, zipfile.ZipFile(f) as inner:
                    for e in inner.infolist():
                        if e.is_dir() or e.filename == 'META-INF/MANIFEST.MF':
                            continue
                        out = os.path.join(dest, e.filename)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with inner.open(e) as src, open(out, 'wb') as dst:
                            shutil.copyfileobj(src, dst)


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FW], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x[0-9a-f]+ android:attr/(\w+)', out))


def fix_xml(text, known):
    """Make aapt2-era library resources digestible by aapt v1 (API 29 framework)."""
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    unknown = lambda m: '' if m.group(1) not in known else m.group(0)
    text = re.sub(r'\s*<attr\s+name="android:(\w+)"\s*/>', unknown, text)
    text = re.sub(r'\s*<item\s+name="android:(\w+)"[^>]*>.*?</item>', unknown, text, flags=re.S)
    text = re.sub(r'\s*<item\s+name="android:(\w+)"[^>]*/>', unknown, text)
    text = re.sub(r'\s+android:(\w+)="[^"]*"', unknown, text)
    return text


def api_of(dirname):
    m = re.search(r'-v(\d+)(?:-|$)', dirname)
    return int(m.group(1)) if m else 0


def build_assets():
    assets = os.path.join(tgt, 'assets')
    shutil.rmtree(assets, ignore_errors=True)
    src = os.path.join(base, 'src/main/assets')
    if os.path.isdir(src):
        shutil.copytree(src, assets)
    sql = os.path.join(base, 'src/main/sql')
    if os.path.isdir(sql):
        subprocess.run([sys.executable, os.path.join(base, 'scripts/make_databases.py'), sql,
                        os.path.join(assets, 'databases')], check=True)
    os.makedirs(assets, exist_ok=True)
    return assets


def main():
    mirror_sources()
    classes = os.path.join(tgt, 'classes')
    test_classes = os.path.join(tgt, 'test-classes')
    main_dir = os.path.join(tgt, 'aars/main')
    all_dir = os.path.join(tgt, 'aars/all')
    mains = sorted(f for f in os.listdir(main_dir) if f.endswith('.aar'))
    tests = sorted(f for f in os.listdir(all_dir) if f.endswith('.aar') and f not in mains)

    stamp = os.path.join(tgt, 'aars/unpacked.txt')
    listing = '\n'.join(mains + ['--'] + tests)
    if not os.path.exists(stamp) or open(stamp).read() != listing:
        for f in mains:
            unpack_classes(os.path.join(main_dir, f), classes)
        for f in tests:
            unpack_classes(os.path.join(all_dir, f), test_classes)
        with open(stamp, 'w') as o:
            o.write(listing)

    known = framework_attrs()
    res_root = os.path.join(tgt, 'aars/res')
    shutil.rmtree(res_root, ignore_errors=True)
    res_dirs, pkgs = [], []
    for f in mains:
        with zipfile.ZipFile(os.path.join(main_dir, f)) as z:
            names = z.namelist()
            man = z.read('AndroidManifest.xml').decode('utf-8')
            pkg = re.search(r'package="([^"]+)"', man).group(1)
            if 'R.txt' in names and z.read('R.txt').strip():
                pkgs.append(pkg)
            files = [n for n in names if n.startswith('res/') and not n.endswith('/')]
            dest = os.path.join(res_root, f[:-4])
            for n in files:
                if api_of(n.split('/')[1]) > MAX_API:
                    continue
                data = z.read(n)
                if n.endswith('.xml'):
                    data = fix_xml(data.decode('utf-8'), known).encode('utf-8')
                out = os.path.join(dest, n)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, 'wb') as o:
                    o.write(data)
            if os.path.isdir(os.path.join(dest, 'res')):
                res_dirs.append(os.path.join(dest, 'res'))

    gen = os.path.join(tgt, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    ap = os.path.join(tgt, 'resources.ap_')
    assets = build_assets()
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FW, '-S', APP_RES]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-A', assets, '--extra-packages', ':'.join(sorted(set(pkgs)) + EXTRA_PKGS), '-J', gen, '-F', ap]
    with open(os.path.join(tgt, 'aapt-command.txt'), 'w') as o:
        o.write(' '.join(cmd) + '\n')
    subprocess.run(cmd, check=True)

    props_dir = os.path.join(tgt, 'generated-test-resources/robolectric/com/android/tools')
    os.makedirs(props_dir, exist_ok=True)
    with open(os.path.join(props_dir, 'test_config.properties'), 'w') as o:
        o.write(f'android_merged_manifest={MANIFEST}\n')
        o.write(f'android_resource_apk={ap}\n')
        o.write(f'android_merged_assets={assets}\n')
        o.write(f'android_custom_package={APP_PKG}\n')
    print(f'android_prep: {len(mains)} main AARs, {len(tests)} test AARs, {len(res_dirs)} res dirs, '
          f'{len(pkgs)} library R packages')


if __name__ == '__main__':
    main()
