#!/usr/bin/env python3
"""Writes target/generated-res/values/public.xml: the numbers that the R pieces of the first commit
(R$*.java in src/main/java) give the resources, so that the R that aapt generates keeps them.
Attrs that only a styleable array of the pieces numbers (PullToRefresh,
RoundImageView, ...) are taken from there. A field is matched with the resource whose name it spells
(styles: dots as underscores) in src/main/res or any unpacked AAR. Every name of the app's pieces
(com/baidu/chengpian/R$*.java) must be defined: those that nobody else defines stand in
src/main/res/values/r_pieces.xml and their own files. A module piece's number is kept where its name is
defined. Ids that only a layout or an attr's enum makes get an <item type="id"> in
target/generated-res/values/ids.xml, as aapt wants public ids defined in values. Fails, naming them, when a
name of the app's pieces is defined nowhere or a numbered name is defined twice in src/main/res/values.
Usage: public.py RES_DIR... (the -S folders that aapt links)."""
import glob, os, re, sys
from collections import defaultdict

PIECES = 'src/main/java/com/baidu/chengpian'
OUT = 'target/generated-res/values/public.xml'
IDS = 'target/generated-res/values/ids.xml'
VALUE_TAGS = {tag: tag for tag in ('string', 'color', 'dimen', 'integer', 'bool', 'style', 'fraction', 'drawable',
                                   'plurals', 'array')}
VALUE_TAGS.update({'string-array': 'array', 'integer-array': 'array'})
# Type ids as the usual build numbers them, for the types that the pieces hold no number for.
PREFERRED = {'animator': 0x02, 'array': 0x03, 'bool': 0x05, 'font': 0x09, 'integer': 0x0b, 'interpolator': 0x0c}


def piece_numbers():
    """({type: {field: number}}, {type: {field: number}}): the numbers of the app's R pieces, which must
    all be kept, and those of the module pieces (R$*.java elsewhere in src/main/java, one numbering with
    the app's), kept for each resource that someone defines."""
    app, modules = defaultdict(dict), defaultdict(dict)
    for path in sorted(glob.glob('src/main/java/**/R$*.java', recursive=True)):
        numbers = app if os.path.dirname(path) == PIECES else modules
        kind = re.match(r'R\$(\w+)', os.path.basename(path)).group(1)
        text = open(path, encoding='utf-8', errors='replace').read()
        if kind == 'styleable':
            arrays = {name: [v.strip() for v in body.split(',')]
                      for name, body in re.findall(r'(\w+) = new int\[\]\{([^}]*)\}', text)}
            for field, index in re.findall(r'public static (?:final )?int (\w+)(?: = (\d+))?;', text):
                array = max((a for a in arrays if field.startswith(a + '_')), key=len, default=None)
                if array is None or field[len(array) + 1:].startswith('android_') or int(index or 0) >= len(arrays[array]):
                    continue
                value = arrays[array][int(index or 0)]
                if value.isdigit():
                    numbers['attr'][field[len(array) + 1:]] = int(value)
            continue
        for field, value in re.findall(r'public static (?:final )?int (\w+) = (\d+|0x[0-9a-fA-F]+);', text):
            numbers[kind][field] = int(value, 0)
    for kind, fields in app.items():
        for field in fields:
            modules[kind].pop(field, None)
    return app, modules


def defined(res_dirs):
    """({type: {name: [files]}}, ids) for every resource defined in the given res folders, and the ids that a
    layout's @+id or an attr's enum or flag makes: those do not count as defined, as aapt wants a public id
    defined in values."""
    names = defaultdict(lambda: defaultdict(list))
    layout_ids = set()
    for res in res_dirs:
        for folder in sorted(glob.glob(os.path.join(res, '*'))):
            kind = os.path.basename(folder).split('-')[0]
            for path in sorted(glob.glob(os.path.join(folder, '*'))):
                base = os.path.basename(path).split('.')[0]
                if kind != 'values':
                    names[kind][base].append(path)
                if not path.endswith('.xml'):
                    continue
                text = open(path, encoding='utf-8', errors='replace').read()
                text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
                layout_ids.update(re.findall(r'@\+id/([\w.]+)', text))
                layout_ids.update(re.findall(r'<(?:enum|flag)\s[^>]*?name="([^"]+)"', text))
                if kind != 'values':
                    continue
                styleables = re.findall(r'<declare-styleable\b.*?</declare-styleable>', text, flags=re.S)
                for block in styleables:
                    for attrs, body in re.findall(r'<attr((?:\s+[\w:]+="[^"]*")*)\s*(/>|>\s*<(?:enum|flag))', block):
                        attr = dict(re.findall(r'([\w:]+)="([^"]*)"', attrs))
                        if not attr['name'].startswith('android:') and ('format' in attr or body != '/>'):
                            names['attr'][attr['name']].append(path)
                top = re.sub(r'<declare-styleable\b.*?</declare-styleable>', '', text, flags=re.S)
                for tag, attrs in re.findall(r'<([\w-]+)((?:\s+[\w:]+="[^"]*")*)\s*/?>', top):
                    attr = dict(re.findall(r'([\w:]+)="([^"]*)"', attrs))
                    if 'name' not in attr:
                        continue
                    if tag == 'item' and 'type' in attr:
                        names[attr['type']][attr['name']].append(path)
                    elif tag == 'attr':
                        names['attr'][attr['name']].append(path)
                    elif tag in VALUE_TAGS:
                        names[VALUE_TAGS[tag]][attr['name']].append(path)
    return names, layout_ids


def type_ids(numbers, names):
    """{type: type id}. Debian's aapt wants attr as the first type (0x01) or no type there at all, and it
    puts every type without a public id into the first free slot, which is 0x01. So 0x01 stays empty,
    every type gets an id here, and anim, which the pieces number 0x01, moves to a free slot."""
    ids = {kind: next(iter(values.values())) >> 16 & 0xff for kind, values in numbers.items() if values}
    anim = ids.pop('anim', None)
    taken = set(ids.values()) | {0x01}
    rest = sorted(set(names) - set(ids))
    for kind in [k for k in PREFERRED if k in rest] + [k for k in rest if k not in PREFERRED]:
        slot = PREFERRED.get(kind)
        if slot is None or slot in taken:
            slot = next(i for i in range(2, 0x100) if i not in taken)
        ids[kind] = slot
        taken.add(slot)
    return ids, anim


def main(res_dirs):
    app, modules = piece_numbers()
    names, layout_ids = defined(res_dirs)
    own = defined(['src/main/res'])[0]
    # Ids that only a layout's @+id or an attr's enum or flag makes are defined here as well, so that they can keep their numbers.
    made_ids = sorted(f for f in set(app.get('id', {})) | set(modules.get('id', {}))
                      if f in layout_ids and f not in names['id'])
    for field in made_ids:
        names['id'][field].append(IDS)
    ids, anim = type_ids({kind: dict(modules.get(kind, {}), **app.get(kind, {})) for kind in set(app) | set(modules)}, names)
    lines, missing, twice = [], [], []
    for kind in sorted(names, key=ids.get):
        by_field = {n.replace('.', '_'): n for n in names[kind]}
        held = [(f, n) for f, n in modules.get(kind, {}).items() if f in by_field] + list(app.get(kind, {}).items())
        held.sort(key=lambda kv: kv[1])
        if not held:
            # One public entry fixes the type's id; aapt numbers the rest.
            lines.append('    <public type="%s" name="%s" id="0x7f%02x0000" />' % (kind, sorted(names[kind])[0], ids[kind]))
            continue
        for field, number in held:
            name = by_field.get(field)
            if name is None:
                missing.append('%s/%s' % (kind, field))
                continue
            files = [f for f in own.get(kind, {}).get(name, []) if os.path.basename(os.path.dirname(f)) == 'values']
            if kind not in ('id', 'attr') and len(files) > 1:
                twice.append('%s/%s in %s' % (kind, name, ' and '.join(files)))
            number = number & 0xff00ffff | ids[kind] << 16
            lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (kind, name, number))
    for kind in sorted(set(app) - set(names)):
        missing.extend('%s/%s' % (kind, field) for field in app[kind])
    if missing or twice:
        for name in missing:
            print('public.py: %s has a number in the R pieces and is defined nowhere' % name, file=sys.stderr)
        for name in twice:
            print('public.py: %s is defined twice' % name, file=sys.stderr)
        sys.exit(1)
    os.makedirs(os.path.dirname(OUT), exist_ok=True)
    with open(IDS, 'w', encoding='utf-8') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Generated by build/public.py. -->\n<resources>\n%s</resources>\n'
                  % ''.join('    <item type="id" name="%s" />\n' % field for field in made_ids))
    with open(OUT, 'w', encoding='utf-8') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Generated by build/public.py from the R pieces. -->\n'
                  '<resources>\n%s\n</resources>\n' % '\n'.join(lines))


if __name__ == '__main__':
    os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
    main(sys.argv[1:])
