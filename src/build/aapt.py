#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied, links all resources with Debian's aapt and writes the R classes.

Usage: aapt.py TARGET_DIR (run from the project root by the pom in generate-sources).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

target = sys.argv[1]
work = os.path.join(target, 'aapt')
gen = os.path.join(target, 'generated-sources', 'r')
framework = '/usr/share/android-framework-res/framework-res.apk'
shutil.rmtree(work, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)


def aars(scope):
    return {os.path.basename(p): p for p in glob.glob(os.path.join(target, 'aar', scope, '*.aar'))}


def unpack_classes(aar, dest):
    """Puts the AAR's classes.jar and libs/*.jar contents into dest (a class path folder)."""
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                jar = os.path.join(work, 'jar.tmp')
                with open(jar, 'wb') as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(jar) as j:
                    for entry in j.namelist():
                        if not entry.endswith('/') and entry != 'META-INF/MANIFEST.MF':
                            j.extract(entry, dest)


def patch(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*"\s+(name="android:)', r'<attr \1', text)
    return re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)


main, test = aars('main'), aars('test')
os.makedirs(work)
res_dirs, packages = [], []
for name in sorted(main, key=lambda n: (not n.startswith('material-'), not n.startswith('appcompat-'), n)):
    unpack_classes(main[name], os.path.join(target, 'classes'))
    out = os.path.join(work, name[:-4])
    with zipfile.ZipFile(main[name]) as z:
        z.extractall(out)
    res = os.path.join(out, 'res')
    if os.path.isdir(res):
        for folder in os.listdir(res):
            version = re.search(r'-v(\d+)', folder)
            if version and int(version.group(1)) >= 30:
                shutil.rmtree(os.path.join(res, folder))
        for xml in glob.glob(os.path.join(res, '*', '*.xml')):
            with open(xml, encoding='utf-8') as f:
                text = f.read()
            with open(xml, 'w', encoding='utf-8') as f:
                f.write(patch(text))
        res_dirs.append(res)
    symbols = os.path.join(out, 'R.txt')
    if os.path.isfile(symbols) and os.path.getsize(symbols) > 0:
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        packages.append((re.search(r'package="([^"]+)"', manifest).group(1), symbols))
for name in set(test) - set(main):
    unpack_classes(test[name], os.path.join(target, 'test-classes'))

# aapt 10 needs every @+id that a layout names declared up front: material refers to ids before defining them.
ids = set()
for folder in ['src/main/res'] + res_dirs:
    for xml in glob.glob(os.path.join(folder, '*', '*.xml')):
        ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', open(xml, encoding='utf-8').read()))
ids_dir = os.path.join(work, 'ids', 'values')
os.makedirs(ids_dir)
with open(os.path.join(ids_dir, 'ids.xml'), 'w') as f:
    f.write('<resources>\n%s</resources>\n' % ''.join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)))

command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res', '-S', os.path.dirname(ids_dir)]
for res in res_dirs:
    command += ['-S', res]
command += ['-A', 'src/main/assets', '-I', framework, '-J', gen, '--output-text-symbols', work,
            '-F', os.path.join(target, 'resources.ap_')]
subprocess.run(command, check=True)

# One R class per library package, holding that library's symbols with the ids that aapt gave them.
final = {}
for line in open(os.path.join(work, 'R.txt')):
    kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
    final[(rtype, name)] = (kind, value)
for package, symbols in packages:
    if package == 'io.mpos.ui':
        continue
    classes = {}
    for line in open(symbols):
        kind, rtype, name, _ = line.rstrip('\n').split(' ', 3)
        if (rtype, name) in final:
            kind, value = final[(rtype, name)]
            classes.setdefault(rtype, []).append('public static final %s %s = %s;' % (kind, name, value))
    folder = os.path.join(gen, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write('package %s;\npublic final class R {\n' % package)
        for rtype, fields in classes.items():
            f.write('public static final class %s {\n%s\n}\n' % (rtype, '\n'.join(fields)))
        f.write('}\n')
