#!/usr/bin/env bash
# Maven's generate-sources step, given the AARs' paths joined by ':'. Unpacks each AAR and puts its
# classes into target/classes; aapt makes R for cn.lvdou.vod and for each AAR that has resources,
# and target/app.apk, from which Robolectric reads the manifest and resources.
set -e
mkdir -p target/classes target/aar target/generated-sources/r
res=() packages=()
for aar in ${1//:/ }; do
  dir=target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
  # utilcodex's resources need AppCompat, and only its StringUtils is used.
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && [[ $aar != *utilcodex* ]]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  ${extra:+--extra-packages "$extra"} -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/app.apk
