#!/usr/bin/env bash
# Android side of the Maven build (run by exec-maven-plugin in generate-sources).
# - unpacks every AAR that maven-dependency-plugin copied to target/aar and puts its classes on the
#   classpath (they are unzipped into target/classes, which javac, kotlinc and the tests all read);
# - compiles src/main/res with Debian's aapt (v1) together with each AAR's res/, against the framework
#   resources of the android-framework-res package, into target/app.ap_ (the resource package that
#   Robolectric loads), and writes R.java for the app, its feature packages and every AAR package.
set -euo pipefail

target=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes"

res_args=()
packages=(com.o4s.genetronrewards com.o4s.claimrewards com.o4s.commons)
for file in "$target"/aar/*.aar; do
  aar=${file%.aar}
  rm -rf "$aar"
  unzip -qo "$file" -d "$aar"
  if [ -f "$aar/classes.jar" ]; then
    unzip -qo "$aar/classes.jar" -d "$target/classes"
  fi
  for jar in "$aar"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  if [ -d "$aar/res" ]; then
    # aapt v1 rejects <id name="x"/> in values files.
    find "$aar/res" -path '*/values*' -name '*.xml' -print0 |
      xargs -0 -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
    res_args+=(-S "$aar/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
    # androidx.cardview.R is checked in (src/main/java/androidx/cardview/R.java); res/values/public.xml
    # gives CardView's resources the ids it holds.
    if [ -n "$package" ] && [ "$package" != androidx.cardview ]; then
      packages+=("$package")
    fi
  fi
done

assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")

aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res_args[@]}" \
  "${assets[@]}" \
  -I "$framework" \
  -J "$gen" \
  -F "$target/app.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
