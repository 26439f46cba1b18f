#!/usr/bin/env bash
# Builds Status Saver for its Robolectric host.
#   ./build.sh          build and run the tests
#   ./build.sh start    build, then start the app in Robolectric (StartApp, among the tests' sources)
# Steps: install aapt and framework-res where missing, fetch and unpack the AARs, make R and the
# resource package with Debian's aapt, then Maven compiles (Kotlin and Java) and runs Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
MVN="mvn -B -q -ntp"
AAR=target/aar
GEN=target/generated
if [ ! -f "$AAR/classes.jar" ]; then
  rm -rf "$AAR"
  $MVN dependency:copy-dependencies -DincludeTypes=aar -Dmdep.prependGroupId=true -DoutputDirectory="$AAR/files"
  mkdir -p "$AAR/merged"
  for f in "$AAR"/files/*.aar; do
    d="$AAR/x/$(basename "$f" .aar)"
    mkdir -p "$d" && unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$AAR/merged" ; done
  done
  (cd "$AAR/merged" && jar cf ../classes.jar .)
  # Debian's aapt (the first aapt) reads no <id> tag, no format on an android: attribute, no attribute
  # listed twice in one styleable and no @id used before its @+id, which later AARs write: rewrite them.
  python3 - "$AAR"/x/*/res/values*/*.xml "$AAR"/x/*/res/layout*/*.xml <<'PY'
import re, sys
for p in sys.argv[1:]:
    s = open(p, encoding='utf-8').read()
    t = re.sub(r'<id name=', '<item type="id" name=', s)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
    if '/layout' in p: t = t.replace('"@id/', '"@+id/')
    def dedupe(m):
        seen = set()
        def one(a):
            if a.group(1) in seen: return ''
            seen.add(a.group(1)); return a.group(0)
        return re.sub(r'<attr name="([^"]+)"\s*/>', one, m.group(0))
    t = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, t, flags=re.S)
    if t != s: open(p, 'w', encoding='utf-8').write(t)
PY
fi
# R for the app and every AAR package, and the resource package that Robolectric reads.
res=(-S src/main/res) pkgs=()
for d in "$AAR"/x/*; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
rm -rf "$GEN/r" && mkdir -p "$GEN/r" "$GEN/test-config/com/android/tools"
aapt package -f -m --auto-add-overlay -J "$GEN/r" -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I "$FW" -F "$AAR/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > "$GEN/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$AAR/resources.ap_
android_custom_package=com.garlevan.whatsapp.statussaver
PROPS
rm -rf "$GEN/src"   # copied afresh from src/main/java, less the pom's exclude list
if [ "${1:-test}" = start ]; then
  # In Maven's own JVM (forkCount=0), so that the check's exitProcess ends the run as on a device.
  # "./build.sh start behind" starts behind the check, as the tests do.
  check=-Dstatussaver.check=on; [ "${2:-}" = behind ] && check=
  $MVN test-compile
  mvn -B -q -ntp surefire:test -Dtest=StartApp -DforkCount=0 -Drobolectric.usePreinstrumentedJars=false $check
else
  mvn -B -ntp test "${@:2}"
fi
