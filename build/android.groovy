// Run by gmavenplus at generate-sources: puts each AAR's classes.jar on the class path,
// makes R with Debian's aapt from the app's and the AARs' resources, and tells Robolectric
// where the packaged resources are.
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def target = new File(project.build.directory)
def aarDir = new File(target, 'aars')
def resDirs = []
def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true

project.artifacts.findAll { it.type == 'aar' }.each { artifact ->
    def dir = new File(aarDir, "${artifact.groupId}-${artifact.artifactId}-${artifact.version}")
    if (!dir.exists()) {
        def zip = new ZipFile(artifact.file)
        zip.entries().findAll { !it.directory }.each { entry ->
            def out = new File(dir, entry.name)
            out.parentFile.mkdirs()
            out.bytes = zip.getInputStream(entry).bytes
        }
        zip.close()
        // This aapt knows no short <id name="x"/>.
        def values = new File(dir, 'res/values')
        if (values.exists()) values.eachFileMatch(~/.*\.xml/) { xml ->
            xml.text = xml.text.replaceAll(/<id name=/, '<item type="id" name=')
        }
    }
    artifact.file = new File(dir, 'classes.jar')
    artifact.artifactHandler = handler
    def res = new File(dir, 'res')
    if (res.list()) resDirs << res
}

def gen = new File(target, 'generated-sources/r')
gen.mkdirs()
def apk = new File(target, 'resources.ap_')
def packages = ['androidx.appcompat', 'androidx.core', 'androidx.appcompat.resources', 'androidx.savedstate',
                'androidx.lifecycle.runtime', 'androidx.lifecycle.viewmodel', 'androidx.navigation.fragment',
                'androidx.navigation', 'androidx.navigation.common', 'androidx.recyclerview', 'androidx.fragment',
                'com.bumptech.glide']
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', "${project.basedir}/src/main/AndroidManifest.xml",
           '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-J', gen.path, '-F', apk.path,
           '-S', "${project.basedir}/src/main/res"] +
        resDirs.collectMany { ['-S', it.path] } +
        ['-A', "${project.basedir}/src/main/assets", '--extra-packages', packages.join(':')]
def proc = cmd*.toString().execute()
def out = new StringBuffer()
proc.consumeProcessOutput(out, out)
if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n$out")
project.addCompileSourceRoot(gen.path)

def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_resource_apk=${apk.path}\n"
