#!/usr/bin/env bash
# Build step (run by Maven at generate-sources): puts the AARs' classes on the class path
# and makes R classes and resources.ap_ with Debian's aapt, then tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
LOCAL_REPO=${1:-$HOME/.m2/repository}
# arouter-compiler looks for android.support's Fragment; as Jetifier does for AndroidX builds, a copy of it
# that reads androidx's Fragment instead goes into the local repository for kapt.
ARC=$LOCAL_REPO/com/alibaba/arouter-compiler/1.5.2-androidx
if [ ! -f "$ARC/arouter-compiler-1.5.2-androidx.jar" ]; then
  mkdir -p "$ARC"
  python3 - "$T/arouter/arouter-compiler-1.5.2.jar" "$ARC/arouter-compiler-1.5.2-androidx.jar" <<'PY'
import sys, zipfile
old, new = b"\x01\x00\x1fandroid.support.v4.app.Fragment", b"\x01\x00\x1eandroidx.fragment.app.Fragment"
with zipfile.ZipFile(sys.argv[1]) as src, zipfile.ZipFile(sys.argv[2], "w", zipfile.ZIP_DEFLATED) as dst:
    for item in src.infolist():
        data = src.read(item.filename)
        if item.filename.endswith(".class"):
            data = data.replace(old, new)
        dst.writestr(item, data)
PY
  cp scripts/arouter-compiler-androidx.pom "$ARC/arouter-compiler-1.5.2-androidx.pom"
fi
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
resdirs=()
pkgs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    dest=$T/classes
    case "$name" in monitor-*|espresso-*) dest=$T/test-classes;; esac
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest"
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dest"; done
    if [ -d "$dir/res" ]; then
      # aapt 1 can't read some newer value syntax
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr[^>]*name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#(<attr)\s+format="[^"]*"([^>]*name="android:[^"]*")#\1\2#g' {} +
      # and forward references to ids declared later in the same file
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  case "$name" in monitor-*|espresso-*) continue;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=(-S "$dir/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
# as Jetifier would: ARouter's navigation makes androidx Fragments, not android.support ones
python3 - $T/classes/com/alibaba/android/arouter/launcher/_ARouter.class <<'PY'
import sys
p = sys.argv[1]
data = open(p, "rb").read()
fixed = data.replace(b"\x01\x00\x1fandroid/support/v4/app/Fragment", b"\x01\x00\x1eandroidx/fragment/app/Fragment")
if fixed != data:
    open(p, "wb").write(fixed)
PY
# R packages the sources import
for p in $(grep -rhoE '^import +[a-zA-Z0-9_.]+\.R(\$[a-z]+)?;?\s*$' src/main/java stubs 2>/dev/null \
           | sed -E 's/^import +//; s/\.R(\$[a-z]+)?;?\s*$//' | sort -u); do pkgs+=("$p"); done
main=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$main" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$main
PROPS
