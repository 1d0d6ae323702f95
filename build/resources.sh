#!/usr/bin/env bash
# Resources: Debian's aapt links src/main/res with the res/ of every unpacked AAR and writes the app's R.java
# and the compiled resources that Robolectric loads (target/resources.ap_, named in
# com/android/tools/test_config.properties); build/rclasses.py then writes the other packages' R classes.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
top=$PWD
mkdir -p target && exec 9>target/.resources.lock && flock 9
out=target/generated-sources/r
rm -rf "$out"; mkdir -p "$out" target/classes/com/android/tools target/assets
res=(-S src/main/res)
for aar in target/aars/*/; do
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I "$framework" -J "$out" -F target/resources.ap_
cat > target/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/target/assets
android_resource_apk=$top/target/resources.ap_
android_custom_package=com.baidu.chengpian
PROPS
python3 build/rclasses.py
