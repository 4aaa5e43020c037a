#!/usr/bin/env bash
# Copies the sources to compile (src/main/java less the files the pom leaves out, and stubs/android,
# the stand-ins for Google's Android libraries) to target/sources. Unpacks the AARs that Maven copied to target/aars: their classes into target/classes, their
# resources into the resource table that Debian's aapt builds with the app's own. Writes R.java for
# the app and each library package, target/resources.ap_, and Robolectric's test_config.properties.
set -euo pipefail
framework=$1
excluded=${2:-}
cd "$(dirname "$0")/.."
t=target
rm -rf $t/sources && mkdir -p $t/sources
cp -r src/main/java/. $t/sources/
[ -d stubs/android ] && cp -r stubs/android/. $t/sources/
for f in $excluded; do rm -f "$t/sources/$f"; done
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res_args=(); pkgs=()
for aar in $t/aars/*.aar; do
  name=$(basename "$aar" .aar)
  d=$t/aar/$name
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] || continue
    mkdir -p "$d/jar"
    unzip -qo "$jar" -d "$d/jar" && rm -f "$d/jar/META-INF/MANIFEST.MF"
  done
  if [ -d "$d/jar" ]; then
    if [ -d "$d/jar/META-INF/services" ]; then
      mkdir -p $t/classes/META-INF/services
      for s in "$d"/jar/META-INF/services/*; do
        cat "$s" >> "$t/classes/META-INF/services/$(basename "$s")"; echo >> "$t/classes/META-INF/services/$(basename "$s")"
      done
      rm -rf "$d/jar/META-INF/services"
    fi
    cp -r "$d"/jar/. $t/classes/
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 with the API 29 framework knows neither the <id name=".."/> shorthand nor android:lStar
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i \
      -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>##g' \
      -e 's#<item name="android:lStar">[^<]*</item>##g' {} +
    find "$d/res" -name '*.xml' -path '*color*' -exec sed -i 's# android:lStar="[^"]*"##g' {} +
    res_args+=(-S "$d/res")
  fi
  if [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
# STUB_PORT, when set, points the settings at a stand-in on another port of this machine
settings=()
if [ -n "${STUB_PORT:-}" ]; then
  mkdir -p $t/res-settings/values
  sed "s#localhost:8089#localhost:$STUB_PORT#g" src/main/res/values/settings.xml > $t/res-settings/values/settings.xml
  settings=(-S $t/res-settings)
fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${settings[@]}" -S src/main/res "${res_args[@]}" \
  -I "$framework" ${extra:+--extra-packages "$extra"} -J $t/generated-sources/r -F $t/resources.ap_
# androidx.core reads R.styleable.ColorStateListItem_android_lStar: point it at the library's own lStar
f=$t/generated-sources/r/androidx/core/R.java
if [ -f "$f" ] && ! grep -q ColorStateListItem_android_lStar "$f"; then
  sed -i 's#\(public static final int ColorStateListItem_lStar=\([0-9]*\);\)#\1\n        public static final int ColorStateListItem_android_lStar=\2;#' "$f"
fi
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=cl.belbetor.ecommerce.chile
PROPS
