#!/usr/bin/env bash
# Resources: Debian's aapt links src/main/res with the res/ of every unpacked AAR and writes the app's R.java
# and the compiled resources that Robolectric loads (target/resources.ap_, named in
# com/android/tools/test_config.properties); build/rclasses.py then writes the other packages' R classes.
# build/public.py first writes target/generated-res/values/public.xml from the R pieces.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
top=$PWD
mkdir -p target && exec 9>target/.resources.lock && flock 9
out=target/generated-sources/r
rm -rf "$out"; mkdir -p "$out" target/classes/com/android/tools target/assets
dirs=(src/main/res)
for aar in target/aars/*/; do
  [ -d "$aar/res" ] && dirs+=("$aar/res")
done
# public.xml keeps the numbers that the R pieces (R$*.java in src/main/java) hold.
rm -rf target/generated-res
python3 build/public.py "${dirs[@]}"
res=(-S src/main/res -S target/generated-res)
for dir in "${dirs[@]:1}"; do res+=(-S "$dir"); done
# The app's assets go into the resource package, where Robolectric reads them.
[ -d src/main/assets ] && cp -r src/main/assets/. target/assets/
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -A target/assets -I "$framework" -J "$out" -F target/resources.ap_
cat > target/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/target/assets
android_resource_apk=$top/target/resources.ap_
android_custom_package=com.baidu.chengpian
PROPS
python3 build/rclasses.py
