#!/usr/bin/env bash
# Called by Maven (generate-sources) as: android-res.sh BASEDIR BUILDDIR, after maven-dependency-plugin copied the
# AARs to BUILDDIR/aar/main (compile+runtime scope) and BUILDDIR/aar/test (test scope).
#  1. puts every AAR's classes.jar (+ libs/*.jar) into BUILDDIR/classes resp. BUILDDIR/test-classes
#  2. runs Debian's aapt over src/main/res + all AAR res -> R.java (app, com.lantaza.framework, libraries) and a resource APK
#  3. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
T=$(mkdir -p "${2:-$BASE/target}" && cd "${2:-$BASE/target}" && pwd)
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)

command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "need Debian packages: apt-get install -y aapt android-framework-res" >&2; exit 1; }

unjar() { # unjar DEST JAR...
  mkdir -p "$1"; local d=$1; shift
  for j in "$@"; do [ -f "$j" ] && unzip -qo "$j" -d "$d"; done; return 0; }

shopt -s nullglob
for a in "$T"/aar/main/*.aar "$T"/aar/test/*.aar; do   # explode each AAR into a dir of the same name
  d=${a%.aar}; [ -d "$d" ] && [ "$d" -nt "$a" ] && continue
  rm -rf "$d"; unzip -qo "$a" -d "$d"
done
unjar "$T/classes"      "$T"/aar/main/*/classes.jar "$T"/aar/main/*/libs/*.jar
unjar "$T/test-classes" "$T"/aar/test/*/classes.jar "$T"/aar/test/*/libs/*.jar

RES=(-S "$BASE/src/main/res")          # first -S wins on conflicts
PKGS=()
for d in "$T"/aar/main/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # make aapt2-era resources digestible for aapt1 + API-29 framework-res.apk (idempotent):
    #  <id name=x/> -> <item type="id" .../>; no format= on android: attrs; drop android:lStar (API 31)
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' -e '/name="android:lStar"/d' {} +
    { grep -rl 'android:lStar' "$d/res" || true; } | xargs -r sed -i '/android:lStar=/d'
    RES+=(-S "$d/res")
  fi
  # a library needs its own R class only if it has resources (R.txt non-empty, or no R.txt but res/)
  if [ -s "$d/R.txt" ] || { [ ! -e "$d/R.txt" ] && [ -d "$d/res" ]; }; then
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && PKGS+=("$pkg")
  fi
done
EXTRA=$(printf '%s\n' com.lantaza.framework "${PKGS[@]}" | sort -u | paste -sd: -)

GEN="$T/generated-sources/r"; rm -rf "$GEN"; mkdir -p "$GEN"
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$EXTRA" -F "$T/resources.ap_"

CFG="$T/test-classes/com/android/tools"; mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
