#!/usr/bin/env python3
"""(Re)generate src/main/res/values/public.xml.

Two R classes are committed with fixed numeric ids:
  src/main/java/com/sollemex/centersdk/R.java
  src/main/java/com/evvirel/android/R.java
The generated R classes (com.sollemex.thaipray.R and the other --extra-packages) must give a
name they share with these files the same number. aapt2 does that for every resource pinned
in res/values/public.xml, so this script writes one
    <public type="T" name="N" id="0x7f......"/>
for each (type, name) of the two R.java files that src/main/res defines.

Checks (a failing check is reported on stderr; the offending entry is not pinned):
  - the two files agree where they share a (type, name);
  - every type uses one type byte (0x7fTTxxxx) in both files, and no two types share one
    (aapt2 accepts two types on one type id silently and mixes them);
  - no id value is claimed by two names of a type;
  - `attr` and `styleable` are never pinned (aapt2 gives attr a free type id).
A name is pinned at most once. Run from anywhere: python3 build/pin-ids.py
"""
import os
import re
import sys
import xml.etree.ElementTree as ET
from collections import defaultdict

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
RES = os.path.join(ROOT, 'src', 'main', 'res')
OUT = os.path.join(RES, 'values', 'public.xml')
R_FILES = [
    os.path.join(ROOT, 'src', 'main', 'java', 'com', 'sollemex', 'centersdk', 'R.java'),
    os.path.join(ROOT, 'src', 'main', 'java', 'com', 'evvirel', 'android', 'R.java'),
]
NEVER_PIN = {'attr', 'styleable'}

problems = []


def warn(msg):
    problems.append(msg)
    print('pin-ids: ' + msg, file=sys.stderr)


def parse_r(path):
    """{type: {field: id}} from a hand-written R.java (decimal or hex ints)."""
    table = defaultdict(dict)
    rtype = None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'\bclass\s+(\w+)\s*\{', line)
        if m and m.group(1) != 'R':
            rtype = m.group(1)
            continue
        m = re.search(r'\bint\s+(\w+)\s*=\s*(0[xX][0-9a-fA-F]+|\d+)\s*;', line)
        if m and rtype:
            table[rtype][m.group(1)] = int(m.group(2), 0)
    return table


def fixed_ids():
    """Merge both R files into {type: {field: id}}, dropping disagreeing names."""
    merged = defaultdict(dict)
    origin = {}
    dropped = set()
    for path in R_FILES:
        rel = os.path.relpath(path, ROOT)
        for rtype, entries in parse_r(path).items():
            for field, value in entries.items():
                key = (rtype, field)
                if key in dropped:
                    continue
                if field in merged[rtype] and merged[rtype][field] != value:
                    warn('%s/%s: %s says 0x%08x, %s says 0x%08x; not pinned'
                         % (rtype, field, origin[key], merged[rtype][field], rel, value))
                    del merged[rtype][field]
                    dropped.add(key)
                    continue
                merged[rtype][field] = value
                origin.setdefault(key, rel)

    # one package byte, one type byte per type, no type byte shared by two types
    type_byte = {}
    for rtype in sorted(merged):
        entries = merged[rtype]
        if not entries:
            continue
        pkgs = {v >> 24 for v in entries.values()}
        bytes_ = {(v >> 16) & 0xff for v in entries.values()}
        if pkgs != {0x7f} or len(bytes_) != 1:
            warn('type %s has package bytes %s, type bytes %s; type not pinned'
                 % (rtype, sorted(map(hex, pkgs)), sorted(map(hex, bytes_))))
            del merged[rtype]
            continue
        type_byte[rtype] = bytes_.pop()
    by_byte = defaultdict(list)
    for rtype, b in type_byte.items():
        by_byte[b].append(rtype)
    for b, types in by_byte.items():
        if len(types) > 1:
            warn('types %s share type id 0x%02x; none of them pinned' % (', '.join(types), b))
            for rtype in types:
                merged.pop(rtype, None)

    # one name per id value within a type
    for rtype, entries in merged.items():
        seen = defaultdict(list)
        for field, value in entries.items():
            seen[value].append(field)
        for value, fields in seen.items():
            if len(fields) > 1:
                warn('%s: 0x%08x is claimed by %s; none pinned' % (rtype, value, ', '.join(fields)))
                for field in fields:
                    del entries[field]
    for rtype in NEVER_PIN:
        merged.pop(rtype, None)
    return merged


VALUE_TAGS = {
    'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style',
    'bool': 'bool', 'integer': 'integer', 'fraction': 'fraction', 'drawable': 'drawable',
    'plurals': 'plurals', 'array': 'array', 'string-array': 'array',
    'integer-array': 'array',
}


def defined_resources():
    """{(type, name)} defined under src/main/res (names as written, e.g. with dots)."""
    found = set()
    for entry in sorted(os.listdir(RES)):
        folder = os.path.join(RES, entry)
        if not os.path.isdir(folder):
            continue
        rtype = entry.split('-', 1)[0]
        for dirpath, _, files in os.walk(folder):
            for fname in sorted(files):
                path = os.path.join(dirpath, fname)
                if rtype == 'values':
                    if not fname.endswith('.xml') or os.path.abspath(path) == OUT:
                        continue
                    for el in ET.parse(path).getroot():
                        tag = el.tag if isinstance(el.tag, str) else ''
                        name = el.get('name')
                        if not name:
                            continue
                        if tag == 'item' and el.get('type'):
                            found.add((el.get('type'), name))
                        elif tag in VALUE_TAGS:
                            found.add((VALUE_TAGS[tag], name))
                        # declare-styleable / attr / public / eat-comment: skipped
                    continue
                found.add((rtype, fname.split('.', 1)[0]))
                if fname.endswith('.xml'):
                    text = open(path, encoding='utf-8').read()
                    for name in re.findall(r'@\+id/([A-Za-z0-9_.]+)', text):
                        found.add(('id', name))
    return found


def field_name(name):
    return re.sub(r'[.:-]', '_', name)


def main():
    fixed = fixed_ids()
    pins = {}
    for rtype, name in sorted(defined_resources()):
        value = fixed.get(rtype, {}).get(field_name(name))
        if value is None:
            continue
        key = (rtype, field_name(name))
        if key in pins:
            warn('%s/%s is defined under two names (%s, %s); pinned once'
                 % (rtype, key[1], pins[key][0], name))
            continue
        pins[key] = (name, value)

    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<!-- Generated by build/pin-ids.py from the committed R.java files of',
             '     com.sollemex.centersdk and com.evvirel.android; do not edit, run the script. -->',
             '<resources>']
    for (rtype, _), (name, value) in sorted(pins.items(), key=lambda kv: kv[1][1]):
        lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (rtype, name, value))
    lines.append('</resources>')
    with open(OUT, 'w', encoding='utf-8') as out:
        out.write('\n'.join(lines) + '\n')
    print('pin-ids: %d resources pinned in %s' % (len(pins), os.path.relpath(OUT, ROOT)))
    return 0


if __name__ == '__main__':
    sys.exit(main())
