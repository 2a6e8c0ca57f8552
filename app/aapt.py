#!/usr/bin/env python3
"""Resource step of the Maven build (run from the app module in generate-sources).

usage: aapt.py <android-all jar of API 33>   (its resources.arsc = framework resources for aapt2 -I)

1. copies res/ of every unpacked AAR (../deps/target/aars/*/res) to target/aapt/libres/, expanding
   <macro> (material >= 1.6; unknown to Debian's aapt2 2.19) and dropping -vNN folders above the
   framework API (material's values-v34 references API-34 system colors);
2. writes target/aapt/stable-ids.txt pinning every resource named in the hand-written
   src/main/java/<pkg>/R.java to its numeric id (aapt2 assigns the other ids around them);
3. aapt2 compile + link: target/aapt/resources.ap_ (for Robolectric) + non-final R.java for each library
   package (--extra-packages); the generated R of the app package is deleted (the hand-written one wins).
"""
import glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

FRAMEWORK_API = 33
base = os.path.dirname(os.path.abspath(__file__))
aars = os.path.join(base, '..', 'deps', 'target', 'aars')
out = os.path.join(base, 'target', 'aapt')
gen = os.path.join(base, 'target', 'generated-sources', 'aapt')
src_main = os.path.join(base, '..', 'src', 'main')
manifest = os.path.join(src_main, 'AndroidManifest.xml')
app_res = os.path.join(src_main, 'res')

shutil.rmtree(out, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(os.path.join(out, 'flat'))
os.makedirs(gen)

# framework resources: aapt2 needs an APK-like zip; android-all's resources.arsc (API 33 parses, 35 does not)
framework = os.path.join(out, 'android.apk')
with zipfile.ZipFile(sys.argv[1]) as src, zipfile.ZipFile(framework, 'w') as dst:
    for n in ('AndroidManifest.xml', 'resources.arsc'):
        dst.writestr(n, src.read(n))

# ---- 1. library resources -------------------------------------------------------------------
lib_dirs, packages = [], []
for aar in sorted(glob.glob(os.path.join(aars, '*'))):
    pkg = re.search(r'package="([^"]+)"', open(os.path.join(aar, 'AndroidManifest.xml')).read()).group(1)
    packages.append(pkg)
    res = os.path.join(aar, 'res')
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    dst = os.path.join(out, 'libres', os.path.basename(aar))
    shutil.copytree(res, dst, ignore=lambda d, names: [
        n for n in names if d == res and any(int(v) > FRAMEWORK_API for v in re.findall(r'-v(\d+)', n))])
    lib_dirs.append(dst)

macros, macro_re = {}, re.compile(r'\s*<macro name="([^"]+)">(.*?)</macro>', re.S)
files = [f for d in lib_dirs for f in glob.glob(os.path.join(d, '*', '*.xml'))]
for f in files:
    if os.path.basename(os.path.dirname(f)).startswith('values'):
        macros.update((n, v.strip()) for n, v in macro_re.findall(open(f, encoding='utf-8').read()))
if macros:
    for f in files:
        s = open(f, encoding='utf-8').read()
        if '<macro' not in s and '@macro/' not in s:
            continue
        t = macro_re.sub('', s)
        for _ in range(10):
            t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)
        open(f, 'w', encoding='utf-8').write(t)

# ---- 2. stable ids from the hand-written R ----------------------------------------------------
pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
# both hand-kept R files (the app's and the colour chooser's) share the app's resource table
r_javas = [os.path.join(src_main, 'java', *pkg.split('.'), 'R.java'),
           os.path.join(src_main, 'java', 'net', 'jaltavia', 'color', 'chooser', 'R.java')]
names = {}  # (type, java field name) -> resource name (styles/attrs may contain '.')
for d in [app_res] + lib_dirs:
    for f in glob.glob(os.path.join(d, '*', '*')):
        typ = os.path.basename(os.path.dirname(f)).split('-')[0]
        if typ != 'values':
            n = os.path.basename(f).split('.')[0]
            names[(typ, n)] = n
            continue
        try:
            root = ET.parse(f).getroot()
        except ET.ParseError:
            continue
        for e in root.iter():
            n = e.get('name')
            if n is None or n.startswith('android:') or e.tag in ('declare-styleable', 'enum', 'flag'):
                continue
            t = {'item': e.get('type'), 'string-array': 'array', 'integer-array': 'array'}.get(e.tag, e.tag)
            names[(t, n.replace('.', '_'))] = n
stable, cls = [], None
for line in (l for r_java in r_javas for l in open(r_java, encoding='utf-8')):
    c = re.search(r'\bclass\s+(\w+)', line)
    if c:
        cls = c.group(1)
        continue
    m = re.search(r'\bint\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
    if m and cls not in (None, 'R', 'styleable'):
        n = names.get((cls, m.group(1)), m.group(1))  # ids (@+id/..) keep their field name
        stable.append(f'{pkg}:{cls}/{n} = 0x{int(m.group(2), 0):08x}')
with open(os.path.join(out, 'stable-ids.txt'), 'w') as fh:
    fh.write('\n'.join(stable) + '\n')

# ---- 3. aapt2 ---------------------------------------------------------------------------------
flats = []
for d in lib_dirs + [app_res]:  # increasing priority: later -R overlays win, the app last
    z = os.path.join(out, 'flat', os.path.basename(os.path.dirname(d)) + '-' + os.path.basename(d) + '.zip')
    subprocess.run(['aapt2', 'compile', '--dir', d, '-o', z], check=True)
    flats += ['-R', z]
cmd = ['aapt2', 'link', '-o', os.path.join(out, 'resources.ap_'), '-I', framework, '--manifest', manifest,
       '--java', gen, '--non-final-ids', '--auto-add-overlay', '--no-version-vectors',
       '--stable-ids', os.path.join(out, 'stable-ids.txt'),
       '--extra-packages', ':'.join(p for p in dict.fromkeys(packages) if p != pkg)] + flats
if os.path.isdir(os.path.join(src_main, 'assets')):
    cmd += ['-A', os.path.join(src_main, 'assets')]
p = subprocess.run(cmd, stderr=subprocess.PIPE, text=True)
sys.stderr.write(''.join(l + '\n' for l in p.stderr.splitlines() if 'Unknown chunk type' not in l))
if p.returncode:
    sys.exit(p.returncode)
os.remove(os.path.join(gen, *pkg.split('.'), 'R.java'))
print(f'aapt.py: {len(lib_dirs)} library res dirs, {len(stable)} pinned ids, R for {len(packages) - 1} packages')
