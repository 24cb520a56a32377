"""Rewrites a library's res folder in place into the syntax that aapt v1 reads."""
import os, re, sys

res = sys.argv[1]
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
texts = {p: open(p, encoding="utf-8").read() for p in files}
macros = {}
for t in texts.values():
    macros.update(re.findall(r'<macro name="([^"]*)">([^<]*)</macro>', t))
for p, t in texts.items():
    new = re.sub(r'<id name=("[^"]*")[^/]*/>', r'<item type="id" name=\1/>', t)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', new)
    new = re.sub(r'<attr name="(android:[^"]*)" format="[^"]*"', r'<attr name="\1"', new)
    new = re.sub(r'<dimen name=("[^"]*")>([0-9.]+)%</dimen>', r'<item type="dimen" format="fraction" name=\1>\2%</item>', new)
    new = re.sub(r'\s*<macro name="[^"]*">[^<]*</macro>', "", new)
    new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
    if "/values" not in os.path.dirname(p).replace(res, ""):
        new = new.replace('"@id/', '"@+id/')
    if new != t:
        open(p, "w", encoding="utf-8").write(new)
