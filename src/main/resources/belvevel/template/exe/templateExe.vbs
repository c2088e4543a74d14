Dim objWshShell
Set objWshShell = CreateObject("WScript.Shell")
' The group's shortcuts are found relative to this script's folder
objWshShell.CurrentDirectory = CreateObject("Scripting.FileSystemObject").GetParentFolderName(WScript.ScriptFullName)
%replaceStr
Set objWshShell = Nothing
