#!/bin/bash
# Unpacks the AARs copied to target/dependency (the tests' too): their classes go to
# target/classes; aapt makes R for the app and each AAR, and the resource package.
set -e
cd target
res= packages=
for aar in dependency/*.aar; do
  dir=${aar%.aar}
  unzip -qo $aar -d $dir
  unzip -qo $dir/classes.jar -d classes
  [ -d $dir/res ] || continue
  res="$res -S $dir/res"
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)
done
mkdir -p r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J r --extra-packages ${packages#:} -F resources.ap_
javac -nowarn -d classes $(find r -name R.java)
