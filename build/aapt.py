#!/usr/bin/env python3
"""Build step (run by maven-antrun in generate-sources): Maven puts no AAR on a class path and has no Android tools.

1. Unpacks every AAR that maven-dependency-plugin copied to target/aar-files: its classes.jar and libs/*.jar go into
   target/aar-classes, and from there into target/classes (so the compilers and Robolectric find them), its res/ and
   manifest into target/aar/<name>.
2. Makes the libraries' res readable for Debian's aapt v1 (target/aar-res/<name>): drops folders above -v29, android:lStar,
   expands <macro>, drops formats given to android: attrs in a declare-styleable, turns forward @id/ into @+id/, writes
   <id> and % dimens in the older forms.
3. Runs aapt on src/main/AndroidManifest.xml, src/main/res and the libraries' res: R classes for the app package, each
   library package with resources (its R.txt names, the app's values) and the packages named in EXTRA, and
   target/resources.ap_ for Robolectric.
usage: aapt.py <basedir> <targetdir> <framework-res.apk>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

base, target, framework = sys.argv[1:4]
APP = 'com.healthapplines.healthsense.bloodsugarhub'
# R packages that the release shrinker left in the code for app resources.
EXTRA = ['androidx.media3.cast', 'com.tradplus.crosspro', 'com.tradplus.ads.core', 'com.appsflyer',
         'com.haibin.calendarview', 'com.yandex.mobile.ads', 'sg.bigo.ads']
classes = os.path.join(target, 'aar-classes')
stamp = os.path.join(target, 'aar', '.unpacked')
copied = os.path.join(target, 'classes', '.aar-classes')
aars = sorted(f for f in os.listdir(os.path.join(target, 'aar-files')) if f.endswith('.aar'))


def unpack():
    for name in aars:
        with zipfile.ZipFile(os.path.join(target, 'aar-files', name)) as z:
            z.extractall(os.path.join(target, 'aar', name[:-4]),
                         [n for n in z.namelist() if n.startswith(('res/', 'assets/')) or n == 'AndroidManifest.xml'])
            for jar in [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]:
                with z.open(jar) as f, zipfile.ZipFile(f) as j:
                    j.extractall(classes, [n for n in j.namelist() if n not in ('META-INF/MANIFEST.MF', 'module-info.class')])
    open(stamp, 'w').close()


def version_above_29(folder):
    m = re.search(r'-v(\d+)$', folder)
    return m and int(m.group(1)) > 29


def normalize(src, dst):
    macros = {}
    for root, _, files in os.walk(src):
        for f in files:
            if f.endswith('.xml'):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(root, f), encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2).strip()
    for folder in os.listdir(src):
        if version_above_29(folder):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            if not f.endswith('.xml'):
                shutil.copy(path, os.path.join(dst, folder, f))
                continue
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
            text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
            text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
            text = re.sub(r'\s*<attr name="android:lStar"/>', '', text)
            text = re.sub(r'<attr [^>]*name="android:[^>]*>', lambda m: re.sub(r'\s*format="[^"]*"', '', m.group(0)), text)
            text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            if folder.startswith('layout'):
                text = text.replace('"@id/', '"@+id/')
            open(os.path.join(dst, folder, f), 'w', encoding='utf-8').write(text)




def write_r(pkg, symbols, names):
    """R.java for pkg holding the symbols named (all where names is None), with the app's values."""
    types = {}
    for (kind, typ, name), value in symbols.items():
        if names is None or (typ, name) in names:
            types.setdefault(typ, []).append((kind, name, value))
    known = {(t, n) for _, t, n in symbols}
    for typ, name in (names or ()):
        if (typ, name) not in known and typ == 'styleable':
            # an index into an attr dropped above (android:lStar): read the same-named local attr instead
            local = re.sub(r'_android_', '_', name)
            value = symbols.get(('int', typ, local))
            if value is not None:
                types.setdefault(typ, []).append(('int', name, value))
    out = os.path.join(r_dir, *pkg.split('.'))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'R.java'), 'w') as f:
        f.write('/* Generated by build/aapt.py from the aapt symbol table. */\npackage %s;\n\npublic final class R {\n' % pkg)
        for typ in sorted(types):
            f.write('  public static final class %s {\n' % typ)
            for kind, name, value in sorted(types[typ], key=lambda e: e[1]):
                f.write('    public static final %s %s = %s;\n' % (kind, name, value))
            f.write('  }\n')
        f.write('}\n')


def read_symbols(path):
    symbols = {}
    for line in open(path):
        kind, typ, name, value = line.rstrip('\n').split(' ', 3)
        symbols[(kind, typ, name)] = value.replace('{ ', '{').replace(' }', '}')
    return symbols


if not os.path.exists(stamp):
    unpack()
if not os.path.exists(copied):
    shutil.copytree(classes, os.path.join(target, 'classes'), dirs_exist_ok=True)
    open(copied, 'w').close()
res_dirs, libs = [], []
for name in aars:
    d = os.path.join(target, 'aar', name[:-4])
    pkg = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read()).group(1)
    if os.path.isdir(os.path.join(d, 'res')):
        out = os.path.join(target, 'aar-res', name[:-4])
        if not os.path.isdir(out):
            normalize(os.path.join(d, 'res'), out)
        res_dirs.append(out)
        with zipfile.ZipFile(os.path.join(target, 'aar-files', name)) as z:
            txt = z.read('R.txt').decode() if 'R.txt' in z.namelist() else ''
        libs.append((pkg, {tuple(l.split(' ')[1:3]) for l in txt.splitlines() if l.strip()}))
r_dir = os.path.join(target, 'generated-sources', 'r')
if os.path.isdir(r_dir):
    shutil.rmtree(r_dir)
os.makedirs(r_dir)
os.makedirs(os.path.join(target, 'aapt'), exist_ok=True)
cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', os.path.join(base, 'src/main/AndroidManifest.xml'),
       '-I', framework, '-F', os.path.join(target, 'resources.ap_'), '-m', '-J', os.path.join(target, 'aapt'),
       '--output-text-symbols', target]
for d in [os.path.join(base, 'src/main/res')] + res_dirs:
    if os.path.isdir(d):
        cmd += ['-S', d]
if os.path.isdir(os.path.join(base, 'src/main/assets')):
    cmd += ['-A', os.path.join(base, 'src/main/assets')]
if subprocess.call(cmd):
    sys.exit(1)
symbols = read_symbols(os.path.join(target, 'R.txt'))
for pkg in [APP] + EXTRA:
    write_r(pkg, symbols, None)
merged = {}
for pkg, names in libs:
    merged.setdefault(pkg, set()).update(names)
for pkg, names in merged.items():
    write_r(pkg, symbols, names)
