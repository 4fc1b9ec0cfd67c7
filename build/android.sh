#!/usr/bin/env bash
# Android build steps Maven has no plugin for: unpack the AAR dependencies (classes into
# target/classes, resources into target/aar-res with the edits Debian's aapt v1 needs), then package
# the app's and the libraries' resources into target/resources.ap_ and generate the libraries' R
# classes. The committed R.java stays the app's R; res/values/public.xml keeps its ids.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar" "$t/aar-classes" "$t/aar-res" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/aar-classes" "$t/aar-res/zz-ids/values" "$t/classes/com/android/tools" "$t/generated-sources/r"
res=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$t/aar-classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*' > /dev/null 2>&1 || true
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$t/aar-res/$name"
    rm -rf "$t/aar-res/$name"/*-v31
    find "$t/aar-res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]+)">([^<]*%)</dimen>#<item type="dimen" name="\1">\2</item>#g' {} +
    res+=(-S "$t/aar-res/$name")
  fi
done
# Compiling and testing see the classes in target/classes. Kapt leaves that folder out and takes
# its class path one file per entry, so it gets them, with the compile dependencies, in one jar.
cp -r "$t/aar-classes/." "$t/classes/"
tr ':' '\n' < "$t/compile.cp" | grep -v android-all | while read -r jar; do
  unzip -qq -o "$jar" -d "$t/aar-classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*' > /dev/null 2>&1 || true
done
(cd "$t/aar-classes" && jar cf ../kapt-classpath.jar .)
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$t"/aar-res/*/ | sort -u | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'
  echo '</resources>'
} > "$t/aar-res/zz-ids/values/ids.xml"
rm -rf "$t/r-app"; mkdir -p "$t/r-app"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res[@]}" -S "$t/aar-res/zz-ids" \
  -J "$t/r-app" --output-text-symbols "$t" -F "$t/resources.ap_"
# Each library package gets an R class with the symbols its own R.txt names.
for dir in "$t"/aar/*/; do
  [ -s "$dir/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  out=$t/generated-sources/r/${pkg//.//}
  [ -f "$out/R.java" ] && continue
  mkdir -p "$out"
  awk -v pkg="$pkg" -f build/rclass.awk "$t/R.txt" "$dir/R.txt" > "$out/R.java"
done
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.pelbenex.carer
PROPS
