package app.center.adapters

import com.sollemex.view.center.models.SvCenterModels

// Helper class สำหรับจัดการ bannerappdataintroduce list
object BannerIntroHelper {
    
    /**
     * ดึงข้อมูล introduce ตามตำแหน่ง index จาก bannerappdataintroduce (ต้องไม่เป็น null)
     */
    @JvmStatic
    fun getIntroduceData(
        data: SvCenterModels.CenterData.PageData.BannerData,
        index: Int 
    ) =   data.bannerappdataintroduce!!.get(index)
}
