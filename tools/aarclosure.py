#!/usr/bin/env python3
"""Writes the flat dependency list (Maven <dependency> elements) of the given roots.

Resolves the whole closure the way Gradle does (highest version wins, `[x]` read as x,
POM dependencyManagement entries raise the versions they name), then prints each entry with
its real type and `*:*` exclusions, so Maven resolves nothing transitively for them.
Usage: python3 tools/aarclosure.py group:artifact:version ... > deps.xml
"""
import os
import re
import sys
import urllib.request
import xml.etree.ElementTree as ET

REPO = 'https://repo.maven.apache.org/maven2'
CACHE = os.path.expanduser('~/.cache/aarclosure')


def fetch(path):
    local = os.path.join(CACHE, path)
    if os.path.exists(local):
        with open(local, 'rb') as f:
            return f.read()
    try:
        with urllib.request.urlopen(f'{REPO}/{path}', timeout=60) as r:
            data = r.read()
    except Exception:
        data = b''
    os.makedirs(os.path.dirname(local), exist_ok=True)
    with open(local, 'wb') as f:
        f.write(data)
    return data


def vkey(v):
    # a release sorts after its pre-releases (1.1.0 > 1.1.0-beta02)
    main, _, qual = v.partition('-')
    nums = [int(p) if p.isdigit() else 0 for p in main.split('.')]
    return (nums + [0] * (6 - len(nums)), (1, '') if not qual else (0, qual))


def strip(tree):
    for el in tree.iter():
        el.tag = el.tag.split('}')[-1]
    return tree


class Pom:
    cache = {}

    @classmethod
    def get(cls, g, a, v):
        key = (g, a, v)
        if key not in cls.cache:
            cls.cache[key] = Pom(g, a, v)
        return cls.cache[key]

    def __init__(self, g, a, v):
        self.g, self.a, self.v = g, a, v
        data = fetch(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom")
        root = strip(ET.fromstring(data)) if data else ET.Element('project')
        self.packaging = root.findtext('packaging') or 'jar'
        parent = root.find('parent')
        self.parent = None
        if parent is not None:
            self.parent = Pom.get(parent.findtext('groupId'), parent.findtext('artifactId'), parent.findtext('version'))
        self.props = dict(self.parent.props) if self.parent else {}
        self.props.update({'project.version': v, 'project.groupId': g, 'version': v, 'pom.version': v})
        props = root.find('properties')
        if props is not None:
            for p in props:
                self.props[p.tag] = (p.text or '').strip()
        self.managed = dict(self.parent.managed) if self.parent else {}
        for d in root.findall('dependencyManagement/dependencies/dependency'):
            ga = (self.sub(d.findtext('groupId')), self.sub(d.findtext('artifactId')))
            ver = self.version(d.findtext('version'))
            if d.findtext('scope') == 'import' and ver:
                self.managed.update(Pom.get(ga[0], ga[1], ver).managed)
            elif ver:
                self.managed[ga] = ver
        self.deps = []
        for d in root.findall('dependencies/dependency'):
            scope = d.findtext('scope') or 'compile'
            if scope not in ('compile', 'runtime') or (d.findtext('optional') or '').strip() == 'true':
                continue
            ga = (self.sub(d.findtext('groupId')), self.sub(d.findtext('artifactId')))
            ver = self.version(d.findtext('version')) or self.managed.get(ga)
            if ver:
                self.deps.append((ga, ver, scope))

    def sub(self, s):
        s = (s or '').strip()
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: self.props.get(m.group(1), m.group(0)), s)
        return s

    def version(self, s):
        s = self.sub(s)
        if not s:
            return None
        m = re.fullmatch(r'\[([^,\]]+)\]', s)
        return m.group(1) if m else s


def resolve(roots):
    chosen = {}
    while True:
        scope_of, seen, order = {}, set(), []
        stack = [(ga, v, 'compile') for ga, v in roots]
        changed = False
        while stack:
            ga, v, scope = stack.pop(0)
            if vkey(v) > vkey(chosen.get(ga, v)) or ga not in chosen:
                if ga in chosen and chosen[ga] != v:
                    changed = True
                chosen[ga] = v
            v = chosen[ga]
            prev = scope_of.get(ga)
            if prev == 'compile' or (prev == scope):
                continue
            scope_of[ga] = scope
            if ga not in seen:
                order.append(ga)
                seen.add(ga)
            pom = Pom.get(ga[0], ga[1], v)
            for cga, mv in pom.managed.items():
                if cga in chosen and vkey(mv) > vkey(chosen[cga]):
                    chosen[cga] = mv
                    changed = True
            for dga, dv, dscope in pom.deps:
                stack.append((dga, dv, 'runtime' if scope == 'runtime' or dscope == 'runtime' else 'compile'))
        if not changed:
            return [(ga, chosen[ga], scope_of[ga]) for ga in order]


def main(args):
    roots = [((c.split(':')[0], c.split(':')[1]), c.split(':')[2]) for c in args]
    out = []
    for (g, a), v, scope in sorted(resolve(roots)):
        pom = Pom.get(g, a, v)
        kind = pom.packaging
        if kind == 'pom':
            continue
        if kind not in ('aar', 'jar'):
            kind = 'jar'
        out.append('    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s%s'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   % (g, a, v, '<type>aar</type>' if kind == 'aar' else '',
                      '<scope>runtime</scope>' if scope == 'runtime' else ''))
    print('\n'.join(out))


if __name__ == '__main__':
    main(sys.argv[1:])
