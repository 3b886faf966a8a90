#!/usr/bin/env python3
"""Maintains excluded-sources.txt: tries to bring excluded files back into the build. Candidates are the
lines of excluded-sources.txt whose path or reason matches the regex given (default: all). They are
removed, the build runs, and each candidate that fails goes back in its original line; repeated
until the build compiles. Lines are never rewritten, only deleted, so merges stay clean.
Run from the checkout root: python3 build/grow.py [REGEX]"""
import re, subprocess, sys
pat = re.compile(sys.argv[1] if len(sys.argv) > 1 else "")
lines = open("excluded-sources.txt").read().splitlines(keepends=True)
path_of = lambda l: l.split()[0] if l.strip() else None
out_set = {path_of(l) for l in lines if l.strip() and pat.search(l)}
print("candidates", len(out_set), flush=True)
def write():
    with open("excluded-sources.txt", "w") as f:
        f.writelines(l for l in lines if path_of(l) not in out_set)
for r in range(30):
    write()
    p = subprocess.run(["mvn", "-B", "-q", "-o", "compile"], capture_output=True, text=True)
    if p.returncode == 0:
        print("compiles; brought in", len(out_set)); break
    out = p.stdout + p.stderr
    failing = {"src/main/java/" + m.group(1) for m in re.finditer(r"/target/build-src/(\S+?\.(?:kt|java))", out)}
    back = failing & out_set
    if not back:
        print("build fails outside the candidates:\n", out[-4000:]); sys.exit(1)
    out_set -= back
    print("round", r, "restored", len(back), "left", len(out_set), flush=True)
