#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml). Unpacks the AARs that maven-dependency-plugin copied
# to target/aars (their classes go to target/classes, the test AARs' to target/test-classes), rewrites the
# few aapt2-only forms in their resources that Debian's aapt (v1) rejects, and links the app's res/ with
# every AAR's res/ into target/app.ap_ and the R classes (one per package) under target/generated-sources/aapt.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
work="$target/aar-unpacked"
gen="$target/generated-sources/aapt"
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes"

unpack() { # aar, classes dir
    local name dir
    name=$(basename "$1" .aar)
    dir="$work/$name"
    mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    return 0
}
for aar in "$target"/aars/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/test-aars/*.aar; do unpack "$aar" "$target/test-classes"; rm -rf "$work/$(basename "$aar" .aar)/res"; done

python3 - "$work" <<'PY'
import os, re, shutil, sys
work = sys.argv[1]
for lib in sorted(os.listdir(work)):
    res = os.path.join(work, lib, 'res')
    if not os.path.isdir(res):
        continue
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)(-|$)', d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    files = [os.path.join(r, f) for r, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
    texts = {f: open(f, encoding='utf-8').read() for f in files}
    macros = {}
    for t in texts.values():
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t):
            macros[name] = value.strip()
    for f, t in texts.items():
        s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], s)
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', s)
        s = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', s)
        s = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', s)
        s = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        if os.sep + 'layout' in f:
            s = s.replace('"@id/', '"@+id/')
        if s != t:
            open(f, 'w', encoding='utf-8').write(s)
PY

res_args=()
packages=(sketchlib.filter.ui)
for dir in "$work"/*/; do
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -A "$base/src/main/assets" \
    -I "$framework" \
    -F "$target/app.ap_" \
    -J "$gen" \
    --extra-packages "$extra"

# The R files carry one javadoc block per field (tens of MB); javac is much faster without them.
# androidx.core reads ColorStateListItem_android_lStar on new SDKs; framework-res (API 29) has no
# android:lStar, so that index points at the library's own lStar attribute.
find "$gen" -name R.java | while read -r r; do
    python3 - "$r" <<'PY'
import re, sys
p = sys.argv[1]
s = re.sub(r'/\*\*.*?\*/\s*', '', open(p, encoding='utf-8').read(), flags=re.S)
if 'ColorStateListItem_android_lStar' not in s:
    s = re.sub(r'(\n\s*)(public static final int ColorStateListItem_lStar\s*=[^;]*;)',
               r'\1\2\1public static final int ColorStateListItem_android_lStar = ColorStateListItem_lStar;', s, count=1)
open(p, 'w', encoding='utf-8').write(s)
PY
done
