/**
 * Prints a fixed build identification string to standard output when run, ignoring any arguments.
 */
public class What {
    public static void main(String[] args) {
        System.out.println("@(#)/dev/shm/ecppbuild/ci-master-platform.cpp-build-ifs.Java/control/control_dm/log_ma_if log_ma_if jvm\n@(#)CXA1103042 R89J01 2015-07-28 16:47:54 CEST 93d60b5a-c792c6b7-961a\n@(#)git-rev:06dac923aa3f633ec662f20599875538b1f8b786");
    }
}
