#!/usr/bin/env python3
"""R classes for every package besides the app's. aapt writes com.baidu.chengpian.R with every resource
of the app and the AARs; each other package (each AAR's, and each named in build/r-packages.txt) gets an R
whose inner classes extend the app's, so that its fields are the app's fields. The app's R also gets the
fields that an AAR's R.txt names and aapt did not make (resources kept only in folders for newer versions,
android: attrs that the older framework lacks), so that the library's compiled code links; a missing
Foo_android_bar index takes the index of Foo_bar."""
import glob, os, re

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
out = 'target/generated-sources/r/'
app_r = out + 'com/baidu/chengpian/R.java'
text = open(app_r).read().replace('public static final class', 'public static class')
kinds = re.findall(r'public static class (\w+) \{', text)
packages = {l.strip() for l in open('build/r-packages.txt') if l.strip() and not l.startswith('#')}
symbols = {}
for aar in glob.glob('target/aars/*/'):
    if os.path.exists(aar + 'AndroidManifest.xml'):
        packages.add(re.search(r'package="([^"]+)"', open(aar + 'AndroidManifest.xml').read()).group(1))
    if os.path.exists(aar + 'R.txt'):
        for line in open(aar + 'R.txt'):
            parts = line.split()
            if len(parts) >= 4 and parts[0] == 'int':
                symbols.setdefault(parts[1], set()).add(parts[2])
for kind, names in symbols.items():
    block = re.search(r'public static class %s \{' % kind, text)
    if block is None:
        continue
    body = text[block.end():text.find('\n    }', block.end())]
    have = set(re.findall(r'public static (?:final )?int (\w+)\s*=', body))
    extra = ''
    for name in sorted(names - have):
        value = '0'
        if kind == 'styleable':
            plain = re.search(r'\b%s\s*=\s*(\d+);' % re.escape(name.replace('_android_', '_', 1)), body)
            if plain is None:
                continue
            value = plain.group(1)
        extra += '\n        public static final int %s = %s;' % (name, value)
    text = text[:block.end()] + extra + text[block.end():]
open(app_r, 'w').write(text)
for package in sorted(packages - {'com.baidu.chengpian'}):
    path = out + package.replace('.', '/') + '/R.java'
    os.makedirs(os.path.dirname(path), exist_ok=True)
    inner = ''.join('    public static final class %s extends com.baidu.chengpian.R.%s {}\n' % (k, k) for k in kinds)
    open(path, 'w').write('package %s;\n\npublic final class R {\n%s}\n' % (package, inner))
