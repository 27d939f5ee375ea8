#!/usr/bin/env bash
# Maven puts no AAR on a class path: unpack the AARs' classes into target/classes, build the
# resources with aapt (the SDK's and every AAR's, each with its R) and point Robolectric at them.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/aar target/gen
mkdir -p target/aar target/gen target/classes target/test-classes/com/android/tools
res=(-S src/main/res)
packages=()
for aar in target/dependency/*.aar; do
  dir=target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d target/classes -x 'META-INF/*'; fi
  if [ -d "$dir/res" ]; then
    # aapt 1 does not read <id name=…/>.
    find "$dir/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$dir/res")
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J target/gen -F target/resources.ap_
javac -nowarn -d target/classes $(find target/gen -name R.java)
echo "android_resource_apk=$PWD/target/resources.ap_" > target/test-classes/com/android/tools/test_config.properties
