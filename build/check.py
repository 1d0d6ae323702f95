#!/usr/bin/env python3
"""A quick check of some files, for work on one part: compiles them with javac against the build's class
path, with src/main/java, stubs/ and the generated R classes as the source path, and prints the errors
that fall in the files named (others that they pull in are not shown). Needs a `mvn -B -q compile` first.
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
        files += [f for d in dirs for f in glob.glob(SRC + d + '/*.java')]
    elif os.path.isdir(a):
        files += glob.glob(a.rstrip('/') + '/**/*.java', recursive=True)
    else:
        files.append(a)
files = sorted({f for f in files if not os.path.basename(f).startswith('R$') and os.path.basename(f) != 'R.java'})
if not os.path.exists('target/gaps/classpath.txt'):
    os.makedirs('target/gaps', exist_ok=True)
    subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
                    '-Dmdep.outputFile=target/gaps/classpath.txt'], check=True)
cp = ':'.join(['target/classes'] + [j for j in open('target/gaps/classpath.txt').read().strip().split(':') if j.endswith('.jar')])
out = 'target/check-%d' % os.getpid()
r = subprocess.run(['javac', '-J-Xmx2500m', '-d', out, '-cp', cp, '-sourcepath',
                    'target/generated-sources/r:stubs:' + SRC, '-implicit:none', '-proc:none', '-nowarn',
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
