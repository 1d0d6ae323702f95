#!/usr/bin/env python3
"""The gap report: compiles every file of src/main/java, in the build or not, without stopping at
failures, and writes target/gaps/report.txt: each error as `src/main/java/PATH:LINE: error: …` (Kotlin's
too), then `gaps: F files with errors, E errors`, then the files outside the build that the build can
take now (the largest set that compiles together with the build's files), one a line. The files of stubs/
join the build the same way.
The R.java and R$*.java copies in src/main/java stay out: the build's generated R classes serve.
Run after `mvn -B -q compile` (it needs the unpacked AARs, the R classes and the compile class path):
    python3 build/gaps.py          (or with --take: also adds the files it finds to build/files.txt)"""
import glob, os, re, subprocess, sys

top = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
os.chdir(top)
SRC = 'src/main/java/'
GAPS = 'target/gaps/'
os.makedirs(GAPS, exist_ok=True)
m2 = os.path.expanduser('~/.m2/repository/')


def sh(cmd, **kw):
    return subprocess.run(cmd, capture_output=True, text=True, **kw)


def kotlin_version():
    return re.search(r'<kotlin.version>([^<]+)<', open('pom.xml').read()).group(1)


def classpath():
    sh(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
        '-Dmdep.outputFile=' + GAPS + 'classpath.txt'])
    jars = [j for j in open(GAPS + 'classpath.txt').read().strip().split(':') if j.endswith('.jar')]
    return ':'.join(['target/classes'] + jars)


def in_build():
    """The files of src/main/java that build/files.txt takes (folders or files, Ant patterns)."""
    pats = [l.strip() for l in open('build/files.txt') if l.strip() and not l.startswith('#')]
    regs = []
    for p in pats:
        if p.endswith('/'):
            p += '**'
        r = re.escape(p).replace(r'\*\*/', '(.*/)?').replace(r'\*\*', '.*').replace(r'\*', '[^/]*')
        regs.append(re.compile(r + '$'))
    return {f for f in ALL + STUBS if any(r.match(rel(f)) for r in regs)}


def rel(f):
    return f[len(SRC):] if f.startswith(SRC) else f[len('stubs/'):]


# Copies of library internals (README, "Left out of the build"): they stay out even where they compile,
# since a compiled copy would stand in for the served library's own class.
LIBRARY_COPIES = re.compile(r'src/main/java/((androidx|io|coil3|okio|kotlinx)/|org/(?!koin/ksp/generated/)|com/(facebook|google)/)')


def is_r_copy(f):
    name = os.path.basename(f)
    return name == 'R.java' or name.startswith('R$')


ALL = sorted(f for f in glob.glob(SRC + '**/*', recursive=True)
             if f.endswith(('.java', '.kt')) and not is_r_copy(f))
STUBS = sorted(glob.glob('stubs/**/*.java', recursive=True) + glob.glob('stubs/**/*.kt', recursive=True))
R = sorted(glob.glob('target/generated-sources/r/**/*.java', recursive=True))


def kotlinc(kt_files, java_roots, cp, out):
    """Kotlin errors, as {file: [lines]}; the classes go to out when there are none."""
    if not kt_files:
        return {}
    v = kotlin_version()
    compiler = [m2 + 'org/jetbrains/kotlin/%s/%s/%s-%s.jar' % (a, v, a, v) for a in
                ('kotlin-compiler-embeddable', 'kotlin-stdlib', 'kotlin-script-runtime', 'kotlin-daemon-embeddable')]
    compiler += glob.glob(m2 + 'org/jetbrains/kotlin/kotlin-reflect/1.6.10/*.jar')
    compiler += glob.glob(m2 + 'org/jetbrains/intellij/deps/trove4j/*/*.jar')
    compiler += glob.glob(m2 + 'org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/*.jar')
    compiler += glob.glob(m2 + 'org/jetbrains/annotations/13.0/*.jar')
    with open(out + '.args', 'w') as f:
        f.write('\n'.join(['-d', out, '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-cp', cp,
                           '-Xskip-metadata-version-check',
                           '-Xplugin=target/plugins/compose-compiler.jar',
                           '-Xplugin=target/plugins/serialization-compiler.jar'] + kt_files + java_roots))
    r = sh(['java', '-Xmx8g', '-cp', ':'.join(compiler), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
            '@' + out + '.args'])
    errors = {}
    for line in (r.stdout + r.stderr).splitlines():
        m = re.match(r'(\S+?\.(?:kt|java)):(\d+):\d+: error: (.*)', line)
        if m:
            path = os.path.relpath(m.group(1), top) if m.group(1).startswith('/') else m.group(1)
            errors.setdefault(path, []).append('%s:%s: error: %s' % (path, m.group(2), m.group(3)))
        elif line.startswith(('error:', 'exception:')):
            errors.setdefault('(kotlin)', []).append('(kotlin): ' + line)
        elif '(kotlin)' in errors and re.match(r'/\S+\.kt:\d+:\d+$', line):
            # the file that a compiler crash names is the file with the error
            path = os.path.relpath(line.rsplit(':', 2)[0], top)
            errors.setdefault(path, []).append('%s:%s: error: %s' % (path, line.rsplit(':', 2)[1], errors.pop('(kotlin)')[0]))
    return errors


def javac(java_files, cp, out):
    """Java errors, as {file: [lines]}."""
    with open(GAPS + 'javac-args.txt', 'w') as f:
        f.write('\n'.join(['-d', out, '-cp', cp, '-proc:none', '-implicit:none', '-nowarn', '-encoding', 'UTF-8',
                           '-XDshould-stop.ifError=FLOW', '-Xmaxerrs', '10000000', '-Xmaxwarns', '0',
                           '--release', '17'] + java_files))
    r = sh(['javac', '-J-Xmx8g', '@' + GAPS + 'javac-args.txt'])
    errors = {}
    for line in r.stderr.splitlines():
        m = re.match(r'(\S+\.java):(\d+): error: (.*)', line)
        if m:
            errors.setdefault(m.group(1), []).append(line)
    return errors


def compile_set(files, cp, tag, kotlin_rounds=1):
    """Errors of the set. Java is compiled against the Kotlin files' classes; with kotlin_rounds > 1 the
    Kotlin files with errors are dropped and the rest compiled again (up to that many times), so that
    Java sees the largest part of the Kotlin that compiles."""
    out = GAPS + tag
    subprocess.run(['rm', '-rf', out])
    os.makedirs(out + '/kotlin', exist_ok=True)
    kt = [f for f in files if f.endswith('.kt')]
    java = [f for f in files if f.endswith('.java')]
    roots = java + R
    errors = kotlinc(kt, roots, cp, out + '/kotlin')
    left, last = kt, errors
    for _ in range(kotlin_rounds - 1):
        bad = {f for f in last if f.endswith('.kt')}
        if not bad or '(kotlin)' in last:
            break
        left = [f for f in left if f not in bad]
        last = kotlinc(left, roots, cp, out + '/kotlin')
    if not last and left:
        cp = out + '/kotlin:' + cp
    for f, e in javac(java + R, cp, out + '/classes').items():
        errors.setdefault(f, []).extend(e)
    return errors


def main():
    cp = classpath()
    building = in_build()
    errors = compile_set(ALL + STUBS, cp, 'all', kotlin_rounds=30)
    files_with = [f for f in errors if f.startswith((SRC, 'stubs/'))]
    count = sum(len(e) for e in errors.values())
    # The largest set that compiles together: start from the build's files and the files with no error,
    # drop each file that fails, until none does.
    take = set(building) | {f for f in ALL + STUBS if f not in errors and not LIBRARY_COPIES.match(f)}
    if '(kotlin)' in errors:
        take -= {f for f in take if f.endswith('.kt')}
    while True:
        e = compile_set(sorted(take), cp, 'take', kotlin_rounds=30)
        bad = {f for f in e if f in take and f not in building}
        if '(kotlin)' in e:
            bad |= {f for f in take if f.endswith('.kt') and f not in building}
        if not bad:
            break
        take -= bad
    new = sorted(take - building)
    with open(GAPS + 'report.txt', 'w') as f:
        for path in sorted(errors):
            for line in errors[path]:
                f.write(line + '\n')
        f.write('gaps: %d files with errors, %d errors\n' % (len(files_with), count))
        f.write('files outside the build that it can take now: %d\n' % len(new))
        for n in new:
            f.write(rel(n) + '\n')
    print('gaps: %d files with errors, %d errors; %d files can join the build' % (len(files_with), count, len(new)))
    if '--take' in sys.argv and new:
        with open('build/files.txt', 'a') as f:
            f.write(''.join(rel(n) + '\n' for n in new))


if __name__ == '__main__':
    main()
