#!/usr/bin/env bash
# Unpacks the AARs' classes, packages the manifest, res/ and assets/ with Debian's aapt into
# target/app.apk and compiles the libraries' R classes; the app's own R is R.java.
set -e
cd target
rm -rf lib gen
mkdir -p lib gen
for aar in aar/*.aar; do
  lib=lib/$(basename $aar .aar)
  unzip -qo $aar -d $lib
  [ -f $lib/classes.jar ] && unzip -qo $lib/classes.jar -d classes
  [ -d $lib/res ] && res="$res -S $lib/res"
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $lib/AndroidManifest.xml)
done
# aapt1 rejects <id name="..."/>
grep -rl '<id name=' lib | xargs sed -i 's/<id name=/<item type="id" name=/'
aapt package -f -m --auto-add-overlay -J gen --extra-packages ${packages#:} -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res $res -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F app.apk
rm gen/com/ixrilor/kureikereru/R.java
javac -d classes $(find gen -name R.java)
