#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources) after maven-dependency-plugin has copied every AAR to
# target/aar-files/{main,test}. It
#   1. unpacks each AAR into target/aars/{main,test}/<group.artifact-version>/ and puts its
#      classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test only);
#   2. runs Debian's aapt (aapt1) over src/main/res plus every main AAR's res/, writing
#        target/generated-sources/r/**/R.java   R of the app and of each library package
#        target/app-resources.ap_             the resource apk that Robolectric loads
#        target/merged-assets/                app + library assets
set -euo pipefail
BASEDIR=${BASEDIR:-$(cd "$(dirname "$0")/.." && pwd)}
TARGET=${TARGET:-$BASEDIR/target}
MAIN_CLASSES=${MAIN_CLASSES:-$TARGET/classes}
TEST_CLASSES=${TEST_CLASSES:-$TARGET/test-classes}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

missing=
command -v "$AAPT" >/dev/null || missing="$missing aapt"
command -v unzip >/dev/null || missing="$missing unzip"
[ -f "$FRAMEWORK_RES" ] || missing="$missing android-framework-res"
if [ -n "$missing" ]; then
  echo "missing:$missing -- run scripts/install-build-deps.sh" >&2
  exit 1
fi

unpack() { # $1 = main|test, $2 = class output dir
  local kind=$1 classes=$2 aar name dir jar
  rm -rf "$TARGET/aars/$kind"; mkdir -p "$TARGET/aars/$kind" "$classes"
  [ -d "$TARGET/aar-files/$kind" ] || return 0
  for aar in "$TARGET/aar-files/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$TARGET/aars/$kind/$name"
    mkdir -p "$dir"
    # exit code 11: some of these names are not in this AAR (no libs/, no assets/ ...)
    unzip -qo "$aar" -d "$dir" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' \
      >/dev/null 2>&1 || [ $? -eq 11 ]
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
  done
  rm -f "$classes/META-INF/MANIFEST.MF" "$classes/module-info.class"
}
unpack main "$MAIN_CLASSES"
unpack test "$TEST_CLASSES"

# AARs are built with aapt2; rewrite what aapt1 cannot read, in the unpacked copies only:
#   <id name="x"/>                          -> <item type="id" name="x"/>
#   <attr format="..." name="android:x"/>  -> <attr name="android:x"/>
find "$TARGET/aars/main" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -E -i \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'

# aapt1 wants an id declared (@+id) where a layout first names it; aapt2 does not
find "$TARGET/aars/main" -path '*/res/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'

# Framework attributes newer than Debian's framework-res.apk (API 29) that libraries name in
# declare-styleables: drop them here, and after aapt alias <Styleable>_android_<attr> to the index
# of the library's own <Styleable>_<attr> so library code that reads the field still links.
NEWER_FRAMEWORK_ATTRS=${NEWER_FRAMEWORK_ATTRS:-lStar}
for a in $NEWER_FRAMEWORK_ATTRS; do
  find "$TARGET/aars/main" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -E -i \
    -e "s#<attr name=\"android:$a\"[[:space:]]*/>##g"
done

GEN=$TARGET/generated-sources/r
ASSETS=$TARGET/merged-assets
rm -rf "$GEN" "$ASSETS"; mkdir -p "$GEN" "$ASSETS"
[ -d "$BASEDIR/src/main/assets" ] && cp -r "$BASEDIR/src/main/assets/." "$ASSETS/"

res_args=(-S "$BASEDIR/src/main/res")   # first -S wins: the app overrides libraries
pkgs=()
for dir in "$TARGET"/aars/main/*/; do
  dir=${dir%/}
  [ -f "$dir/AndroidManifest.xml" ] || continue
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  [ -d "$dir/assets" ] && cp -rn "$dir/assets/." "$ASSETS/"
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -A "$ASSETS" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$TARGET/app-resources.ap_"

for a in $NEWER_FRAMEWORK_ATTRS; do
  find "$GEN" -name R.java -print0 | xargs -0 -r sed -E -i \
    -e "s#^([[:space:]]*)public static final int ([A-Za-z0-9_]+)_$a[[:space:]]*=[[:space:]]*([0-9]+);#&\\n\\1public static final int \\2_android_$a = \\3;#"
done
