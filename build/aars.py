#!/usr/bin/env python3
"""Unpacks each AAR that Maven fetched (target/aar-files) into target/aars/NAME (classes.jar, res/,
AndroidManifest.xml), and writes its resources in the forms that Debian's aapt (the older tool) reads:
<id name=…/> as <item type="id" …/>, macros written out where they are used, ids of a layout made where
they are first named, no format on android: attrs, fractions as items, one definition of an attr per styleable, no android:lStar, and no
folders for versions past the framework-res.apk that aapt links against (API 29)."""
import glob, os, re, shutil, zipfile

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'target'))
for aar in sorted(glob.glob('aar-files/*.aar')):
    dest = os.path.join('aars', os.path.basename(aar)[:-4])
    if os.path.isdir(dest):
        continue
    zipfile.ZipFile(aar).extractall(dest)
    for folder in glob.glob(os.path.join(dest, 'res', '*-v[0-9]*')):
        if int(re.search(r'-v(\d+)', folder).group(1)) > 29:
            shutil.rmtree(folder)
    paths = glob.glob(os.path.join(dest, 'res', '**', '*.xml'), recursive=True)
    macros = {}
    for path in paths:
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding='utf-8').read()))
    for path in paths:
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'<id name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', text)
        new = re.sub(r'<macro\b.*?</macro>', '', new, flags=re.S)
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)].strip(), new)
        new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', new)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
        if os.sep + 'layout' in path:
            new = new.replace('"@id/', '"@+id/')
        new = re.sub(r'\s+android:lStar="[^"]*"', '', new)
        new = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', new)

        def one_attr_each(m):
            seen = set()
            def keep(a):
                if a.group(1) in seen:
                    return ''
                seen.add(a.group(1))
                return a.group(0)
            return re.sub(r'<attr name="([^"]+)"[^>]*/>', keep, m.group(0))
        new = re.sub(r'<declare-styleable\b.*?</declare-styleable>', one_attr_each, new, flags=re.S)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)
