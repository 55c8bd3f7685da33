#!/usr/bin/env bash
# Run by pom.xml: unpacks the jars and AARs that Ivy put in target/lib into target/classes,
# then links the app's and the AARs' resources into target/app.apk with Debian's aapt.
set -e
cd target
rm -rf aar gen; mkdir -p aar gen classes
S=() P=
for f in lib/*; do
  case $f in
    *.jar) unzip -qo $f -d classes ;;
    *.aar) d=aar/$(basename $f .aar)
      unzip -qo $f -d $d
      [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d classes
      [ ! -d $d/res ] || S+=(-S $d/res)
      P+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml) ;;
  esac
done
# aapt 1 knows neither <id name="x"/> nor the API 31 attribute android:lStar.
sed -i '/android:lStar/d; s/<id name=/<item type="id" name=/' aar/*/res/values*/*.xml
aapt package -f -m --auto-add-overlay --extra-packages ${P#:} -M ../src/main/AndroidManifest.xml -S ../src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.apk
rm gen/com/galrano/vibrator/R.java
javac -d classes $(find gen -name R.java)
