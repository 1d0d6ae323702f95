#!/usr/bin/env python3
"""A quick check of some files, for work on one part: compiles them with javac against the build's class
path, with src/main/java, stubs/ and the generated R classes as the source path, and prints the errors
that fall in the files named (others that they pull in are not shown). Kotlin files named (or found in a
folder) are compiled with the Kotlin compiler the same way, with those folders as Java source roots.
Needs a `mvn -B -q compile` first.
    python3 build/check.py FILE_OR_FOLDER… | AREA_NUMBER"""
import glob, os, re, subprocess, sys

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
SRC = 'src/main/java/'
args = sys.argv[1:]
files = []
for a in args:
    if re.fullmatch(r'\d{1,2}', a):
        area = glob.glob('../shared/areas/%02d-*.txt' % int(a))[0]
        dirs = {l.split()[0].rstrip('/') for l in open(area) if l.strip() and not l.startswith('#')}
        files += [f for d in dirs for f in glob.glob(SRC + d + '/*.java') + glob.glob(SRC + d + '/*.kt')]
    elif os.path.isdir(a):
        files += glob.glob(a.rstrip('/') + '/**/*.java', recursive=True) + glob.glob(a.rstrip('/') + '/**/*.kt', recursive=True)
    else:
        files.append(a)
files = sorted({f for f in files if not os.path.basename(f).startswith('R$') and os.path.basename(f) != 'R.java'})
if not os.path.exists('target/gaps/classpath.txt'):
    os.makedirs('target/gaps', exist_ok=True)
    subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
                    '-Dmdep.outputFile=target/gaps/classpath.txt'], check=True)
cp = ':'.join(['target/classes'] + [j for j in open('target/gaps/classpath.txt').read().strip().split(':') if j.endswith('.jar')])
out = 'target/check-%d' % os.getpid()
kotlin = [f for f in files if f.endswith('.kt')]
files = [f for f in files if f.endswith('.java')]
kotlin_out = ''
if kotlin:
    sys.path.insert(0, 'build')
    import gaps
    kotlin_errors = gaps.kotlinc(kotlin, ['target/generated-sources/r', 'stubs', SRC], cp, out + '-kt')
    for path, lines in sorted(kotlin_errors.items()):
        if path in kotlin or path == '(kotlin)':
            kotlin_out += ''.join(l + '\n' for l in lines)
    subprocess.run(['rm', '-rf', out + '-kt', out + '-kt.args'])
    print(kotlin_out, end='')
    print('check (Kotlin): %d of %d files with errors' % (len({l.split(':')[0] for l in kotlin_out.splitlines()}), len(kotlin)))
    if not files:
        sys.exit(0)
r = subprocess.run(['javac', '-J-Xmx2500m', '-d', out, '-cp', cp, '-sourcepath',
                    'target/generated-sources/r:stubs:' + SRC, '-implicit:none', '-Xprefer:source', '-proc:none', '-nowarn',
                    '-encoding', 'UTF-8', '-XDshould-stop.ifError=FLOW', '-Xmaxerrs', '1000000', '--release', '17']
                   + files, capture_output=True, text=True)
subprocess.run(['rm', '-rf', out])
wanted = set(files)
count, bad = 0, set()
show = False
for line in r.stderr.splitlines():
    m = re.match(r'(\S+\.java):\d+: error:', line)
    if m:
        show = m.group(1) in wanted
        if show:
            count += 1
            bad.add(m.group(1))
    if show:
        print(line)
if r.returncode and not count and 'error' not in r.stderr:
    print(r.stderr[-2000:])
print('check: %d of %d files with errors, %d errors' % (len(bad), len(files), count))
